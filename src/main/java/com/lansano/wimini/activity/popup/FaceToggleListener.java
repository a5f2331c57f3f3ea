/*
 * Face button in the word dialog: hides the soft input method, then switches the face panel
 * between VISIBLE and GONE; any other state, such as INVISIBLE, becomes VISIBLE.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;

class FaceToggleListener implements View.OnClickListener {

    final StringPickerActivity activity;

    FaceToggleListener(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.wordStore.getCandidateManager().getViewInterface().hideInputMethod();
        int visibility = activity.faceContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.faceContainer.setVisibility(visibility);   //切换faceContainer的可见性
    }
}
