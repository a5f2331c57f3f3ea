/*
 * Delete button of the edit dialog: the presenter closes the dialog and removes the word being
 * edited.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final StringPickerActivity activity;

    DeleteClickListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.deleteEditing();
    }
}
