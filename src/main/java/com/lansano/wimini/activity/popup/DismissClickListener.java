/*
 * Cancel button of the add dialog: the presenter resets the editing index and closes the dialog.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final StringPickerActivity activity;

    DismissClickListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.dismissDialog();
    }
}
