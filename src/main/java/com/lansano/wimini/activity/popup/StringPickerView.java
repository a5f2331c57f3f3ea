/*
 * Callbacks that StringPickerPresenter uses to drive the screen; StringPickerActivity implements
 * them with adapter notifications, dialogs and toasts.
 */
package com.lansano.wimini.activity.popup;

import java.util.List;

interface StringPickerView {

    void scrollToTop();

    void removeItem(int index);

    void moveItem(int moved, int target);

    void updateItem(int index, String word);

    void showEditDialog(String word);

    void showWords(List words);

    void showToast(String string);

    void dismissDialog();

    void showAddDialog();
}
