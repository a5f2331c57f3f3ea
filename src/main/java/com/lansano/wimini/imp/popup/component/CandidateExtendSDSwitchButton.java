/*
 * A single key in the extended candidate popup that flips the candidate pager between expanded and
 * collapsed mode. It labels itself with one of two texts, depending on the pager's current mode.
 * It keeps only a pressed flag for drawing, and the toggle happens on release.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.CandidatePager;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class CandidateExtendSDSwitchButton extends PopupComponentTemplate {
	
	/**
	 * True between down and up so drawComponent paints the pressed style; resetInTouchStatus also
	 * clears it when the panel drops the touch.
	 */
	private boolean mIsDown;
	private Rect mRect;

	@Override
	public void beforeShown() {
	}
	
	@Override
	public void afterHidden() {
	}
	
	@Override
	public Rect getComponentRegion() {
		return mRect;
	}

	@Override
	public void onActionDown(int pressX, int pressY, MotionEvent nativeEvent) {
		mIsDown = true;
		getPopupPanel().invalidate();
	}
	
	@Override
	public void onActionMove(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
	}
	
	@Override
	public void onActionUp(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mIsDown = false;
		getPopupPanel().invalidate();
		// Only a release with no slide toggles, so a finger that slides off the key leaves the
		// mode as it was.
		if (direction == SlideDirection.NO_DIRECTION) {
			CandidatePager.getInstance().toggleExpanded();
		}
	}

	@Override
	public void initAfterCreate() {
		// One cell wide, in the column right of the candidate grid and in the fourth cell row,
		// just below the space key: with cellHeight 40 it spans y 120 to 160.
		mRect = new Rect(
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2,
				KeyLayoutMetrics.cellHeight * 3,
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.cellWidth,
				KeyLayoutMetrics.cellHeight * 4);
	}

	@Override
	public void drawComponent(Canvas c) {
		KeyStyleTouchType touchType = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
		// The label is read from the pager on every draw, so it follows the mode whenever the
		// panel repaints.
		String text = CandidatePager.getInstance().isExpanded() ? "双字" : "单字";
		KeyboardPainter.drawComponentText(c, mRect, false, text, touchType, getComponentName().getSizeTag(), getComponentName());
	}
	
	@Override
	public void resetInTouchStatus() {
		mIsDown = false;
	}

	@Override
	public void refreshSize() {
		mRect = new Rect(
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2,
				KeyLayoutMetrics.cellHeight * 3,
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.cellWidth,
				KeyLayoutMetrics.cellHeight * 4);
	}
	
}
