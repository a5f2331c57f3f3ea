/*
 * Shows the candidate-extension popup as a window exactly as large as the keyboard layout,
 * painting only the shared popup background behind its components. showPopupWindow sizes the
 * window from KeyLayoutMetrics with no window background. It places the window at a horizontal
 * position adjusted for hand layout and a vertical offset computed by the input method.
 */
package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.util.HandLayout;

public class CandidateExtendPanel extends PopupPanelTemplate {

	public View getParentView() {
		return null;
	}

	public PopupWindow getWindow() {
		return null;
	}

	@Override
	public int needCoverBackground() {
		return 0;
	}

	@Override
	protected void onDrawBackground(Canvas canvas) {
	    KeyboardPainter.drawPopupBackground(canvas,
                KeyLayoutMetrics.width, KeyLayoutMetrics.height);
	}

	@Override
	public void showPopupWindow(PopupWindow parentWindow, View view,
			SoftKeyboard ime) {
        // With no background drawable on the window, only onDrawBackground paints its area.
        parentWindow.setBackgroundDrawable(null);
		parentWindow.setHeight(KeyLayoutMetrics.height);
		parentWindow.setWidth(KeyLayoutMetrics.width);
		parentWindow.setAnimationStyle(R.style.FadeInFadeOut);
        int popupLocationX = HandLayout.adjustXForHand(0);
		parentWindow.showAtLocation(view,
                Gravity.TOP, popupLocationX,
				ime.computeWindowOffset(Gravity.BOTTOM, 0, KeyLayoutMetrics.height));
	}

}
