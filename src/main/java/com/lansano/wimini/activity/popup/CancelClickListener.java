/*
 * Cancel button of the edit dialog: the presenter clears the index being edited and closes the
 * dialog.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final StringPickerActivity activity;

    CancelClickListener(StringPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.cancelEdit();
    }
}
