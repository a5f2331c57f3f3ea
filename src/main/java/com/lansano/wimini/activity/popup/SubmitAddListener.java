/*
 * Add button of the add dialog: passes the typed text to addWord, which closes the dialog only if
 * the text is valid.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class SubmitAddListener implements View.OnClickListener {
    final StringPickerActivity activity;

    SubmitAddListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.addWord(activity.editText.getText().toString());
    }
}
