/*
 * Owns the editable word list and keeps it in step with QQEmojiFunction and the view. Every change
 * first edits the list, then passes it to preloadBitmaps. Only when that returns true are the keys
 * refreshed and the view notified. editingIndex is -1 when no edit is open; editWord sets it, and
 * dismissDialog and cancelEdit reset it.
 */
package com.lansano.wimini.activity.popup;

import com.lansano.wimini.function.QQEmojiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class StringPickerPresenter {


    private QQEmojiFunction wordStore;
    private int editingIndex = -1;
    private StringPickerView view;
    private List words;

    public StringPickerPresenter(StringPickerView view) {
        this.view = view;
        this.wordStore = QQEmojiFunction.getInstance();
    }

    public void loadWords() {
        wordStore.refreshKeys();
        String[] keys = wordStore.getKeys();
        // Copied into an ArrayList because Arrays.asList is fixed-size, and later add and remove
        // calls would throw.
        List<String> strings = new ArrayList<String>(keys.length);
        strings.addAll(Arrays.asList(keys));
        words = strings;
        view.showWords(strings);
    }

    public void deleteWord(int index) {
        words.remove(index);
        if (wordStore.preloadBitmaps(words)) {
            wordStore.refreshKeys();
            view.removeItem(index);
        }
    }

    void swapWords(int source, int target) {
        Collections.swap(words, source, target);
        if (wordStore.preloadBitmaps(words)) {
            wordStore.refreshKeys();
            view.moveItem(source, target);
        }
    }

    void addWord(String word) {
        if (word.length() == 0) {
            view.showToast("添加失败\n文字不能为空");
        } else if (word.startsWith("\\{q") && !word.matches("\\\\\\{q\\d+,\\d+")) {
            view.showToast("添加失败\nQQ表情只能单独输入");
        } else {
            view.dismissDialog();
            // New words go to the front, which scrollToTop expects.
            words.add(0, word);
            if (wordStore.preloadBitmaps(words)) {
                wordStore.refreshKeys();
                view.scrollToTop();
            }
        }
    }

    void showAddDialog() {
        view.showAddDialog();
    }

    void editWord(int which) {
        editingIndex = which;
        view.showEditDialog((String) words.get(which));
    }

    /**
     * Returns true once validation passes and false when a toast is shown; with editingIndex -1, a
     * valid word just closes the dialog.
     */
    boolean saveWord(String word) {
        boolean toDismiss = false;
        if (word.length() == 0) {
            view.showToast("添加失败\n文字不能为空");
        } else if (word.startsWith("\\{q") && !word.matches("\\\\\\{q\\d+,\\d+")) {
            view.showToast("添加失败\nQQ表情只能单独输入");
        } else {
            view.dismissDialog();
            if (editingIndex == -1) {
                toDismiss = true;
            } else {
                words.set(editingIndex, word);
                if (!wordStore.preloadBitmaps(words)) {
                    toDismiss = true;
                } else {
                    wordStore.refreshKeys();
                    view.updateItem(editingIndex, word);
                    toDismiss = true;
                }
            }
        }
        return toDismiss;
    }

    void dismissDialog() {
        editingIndex = -1;
        view.dismissDialog();
    }

    void cancelEdit() {
        editingIndex = -1;
        view.dismissDialog();
    }

    void deleteEditing() {

        // Requires an open edit: with editingIndex -1, the remove below throws
        // IndexOutOfBoundsException.
        int which = editingIndex;
        view.dismissDialog();
        words.remove(which);
        if (wordStore.preloadBitmaps(words)) {
            wordStore.refreshKeys();
            view.removeItem(which);
        }
    }
}
