/*
 * Save button of the edit dialog: hands the text field's current content to the presenter's
 * saveWord, which validates it first.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final StringPickerActivity activity;

    SaveClickListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.saveWord(activity.editText.getText().toString());
    }
}
