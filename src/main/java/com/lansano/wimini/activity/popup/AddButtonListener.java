/*
 * Opens the add dialog through the presenter when the add text view is tapped.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class AddButtonListener implements View.OnClickListener {

    final StringPickerActivity activity;

    AddButtonListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.showAddDialog();
    }
}
