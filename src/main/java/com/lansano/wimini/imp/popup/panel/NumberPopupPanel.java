/*
 * Hosts the number popup, sized from LargeSizes. Its background is a black rectangle inset by the
 * padding with a shadow of that width, and the shared popup background is painted inside it.
 * showPopupWindow then shows a non-focusable, outside-touchable window of the full LargeSizes
 * size, with its vertical offset computed by the input method.
 */
package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.dimens.LargeSizes;
import com.lansano.wimini.draw.KeyboardPainter;

public class NumberPopupPanel extends PopupPanelTemplate {

	private static final int mShadowColor = Color.parseColor("#616161");

	private final Rect mRect = new Rect();

	private final Paint mPaint = new Paint();

	private final ColorDrawable mBackground = new ColorDrawable(0);

	public View getParentView() {
		return null;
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
		mRect.set(0, 0, LargeSizes.width, LargeSizes.height);
		// Insetting by padding on every side leaves room for the shadow: width 500, height 400 and
		// padding 12 give (12, 12) to (488, 388).
		mRect.inset(LargeSizes.padding, LargeSizes.padding);
		mPaint.setShadowLayer(LargeSizes.padding, 0, 0, mShadowColor);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.BLACK);
		canvas.drawRect(mRect, mPaint);
		canvas.save();
		// The clip and translation are undone by restore, so only the content background is
		// confined to the inset rectangle.
		canvas.clipRect(mRect);
		canvas.translate(LargeSizes.padding,
				LargeSizes.padding);
        KeyboardPainter.drawPopupBackground(canvas,
                LargeSizes.contentWidth,
				LargeSizes.contentHeight);
		canvas.restore();
	}

	@Override
	public void showPopupWindow(PopupWindow parentWindow, View view,
			SoftKeyboard ime) {
		parentWindow.setBackgroundDrawable(mBackground);
		parentWindow.setFocusable(false);
		parentWindow.setOutsideTouchable(true);
		parentWindow.setWidth(LargeSizes.width);
		parentWindow.setHeight(LargeSizes.height);
		parentWindow.setAnimationStyle(R.style.FadeInFadeOut);
		// x stays 0; LargeSizes.offsetX is passed to computeWindowOffset along with the height
		// rather than used as the x position.
		parentWindow.showAtLocation(view, Gravity.TOP,
				0,
				ime.computeWindowOffset(Gravity.BOTTOM, LargeSizes.offsetX,
						LargeSizes.height));
	}

}
