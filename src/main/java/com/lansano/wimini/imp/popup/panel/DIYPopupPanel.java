/*
 * Hosts the DIY popup, drawing a rounded shadow background and showing a non-focusable,
 * outside-touchable window sized from PopupLayoutMetrics. A static DiyPopType is set by name
 * through setType and read back by getType. It is shared by every instance, so the last setType
 * call before showing decides what getType returns.
 */
package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.dimens.PopupLayoutMetrics;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.KeyRenderer;

public class DIYPopupPanel extends PopupPanelTemplate {

	private final ColorDrawable mBackground = new ColorDrawable(0);
	/**
	 * Starts as DIYSTR until setType is called.
	 */
	private static DiyPopType type = DiyPopType.DIYSTR;

	public static void setType(String string) {
	    // Enum.valueOf needs an exact constant name: an unknown name throws
	    // IllegalArgumentException and null throws NullPointerException, leaving the previous type
	    // in place.
	    type = DiyPopType.valueOf(string);
    }


	public View getParentView() {
		return null;
	}

	public DiyPopType getType() {
	    return type;
    }

	public PopupWindow getWindow() {
		return null;
	}

	@Override
	public int needCoverBackground() {
		return 2;
	}

	@Override
	protected void onDrawBackground(Canvas canvas) {
        // Corner radius scales with screen density: dpScale 2.0 gives 8 × 2.0 = 16 pixels.
        KeyRenderer.drawRoundShadow(canvas, ScreenInfo.dpScale
                * 8.0F,
				PopupLayoutMetrics.width, PopupLayoutMetrics.height,
				PopupLayoutMetrics.padding);
	}

	@Override
	public void showPopupWindow(PopupWindow parentWindow, View view,
			SoftKeyboard ime) {
		parentWindow.setBackgroundDrawable(mBackground);
		parentWindow.setFocusable(false);
		parentWindow.setOutsideTouchable(true);
		parentWindow.setWidth(PopupLayoutMetrics.width);
		parentWindow.setHeight(PopupLayoutMetrics.height);
		parentWindow.setAnimationStyle(R.style.FadeInFadeOut);
        // x stays 0; PopupLayoutMetrics.offsetX is passed to computeWindowOffset with the height
        // rather than used as the x position.
        parentWindow.showAtLocation(view, Gravity.TOP, 0, ime.computeWindowOffset(
				Gravity.BOTTOM,
				PopupLayoutMetrics.offsetX,
				PopupLayoutMetrics.height));
	}

}
