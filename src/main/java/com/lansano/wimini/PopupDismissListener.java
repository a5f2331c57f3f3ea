/*
 * When the panel popup is dismissed, tells the popup manager and closes the background popup if it
 * is still showing.
 */
package com.lansano.wimini;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final SoftKeyboard keyboard;

	PopupDismissListener(SoftKeyboard softKeyboard) {
		keyboard = softKeyboard;
	}

    @Override
    public void onDismiss() {
        keyboard.components.getPopupManager().onDismissed();
        if (keyboard.backgroundPopup.isShowing()) {
            keyboard.backgroundPopup.dismiss();
        }
    }

}
