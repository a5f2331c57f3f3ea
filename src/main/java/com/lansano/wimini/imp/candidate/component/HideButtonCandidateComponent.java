/*
 * Button that hides the input method. Down marks it pressed and redraws. Up clears the flag,
 * redraws, and calls hideInputMethod on whatever view interface the candidate manager currently
 * has connected; after a disconnect that is the fake view interface. Like the other buttons it
 * does not check where the finger was lifted.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;

/**
 * 收起输入法按钮.
 * 
 */
public class HideButtonCandidateComponent extends CandidateComponentTemplate
{

	/**
	 * 是否被按下.
	 */
	private boolean mIsDown = false;

	/**
	 * 该组件的绘制区域矩形.
	 */
	private Rect mRect = new Rect();

	@Override
	public void afterHidden()
	{

	}

	@Override
	public void beforeShown()
	{

	}

	@Override
	public void drawComponent(final Canvas canvas)
	{
		if (mIsDown) {
			// The icon is drawn at one and a half times the derived text size, so textSize 20
			// gives 30.
			KeyboardPainter.drawKeyIcon(canvas, mRect,
					Icon.HIDE_PANEL_ICON,
					DerivedSizes.textSize * 3 / 2);
		} else {
			KeyboardPainter.drawIconKeyAlt(canvas, mRect,
					Icon.HIDE_PANEL_ICON,
					DerivedSizes.textSize * 3 / 2);
		}
	}

	@Override
	public Rect getComponentRegion()
	{
		return mRect;
	}

	@Override
	public void initAfterCreate()
	{
		setSize();
	}

	@Override
	public void onActionDown(final int x, final int y, final MotionEvent ev)
	{
		mIsDown = true;
		getPanel().invalidate();
	}

	@Override
	public void onActionMove(final int x, final int y, final MotionEvent ev,
			final SlideDirection deci)
	{

	}

	@Override
	public void onActionUp(final int x, final int y, final MotionEvent ev,
			final SlideDirection deci)
	{
		mIsDown = false;
		getPanel().invalidate();
		getGlobal().getCandidateManager().getViewInterface().hideInputMethod();
	}

	@Override
	public void refreshSize()
	{
		setSize();
	}

	@Override
	public void resetInTouchStatus()
	{
		mIsDown = false;
	}

	/**
	 * set size.
	 */
	protected void setSize()
	{
		// The region runs from 5*gap to the full keyboard width, so the button fills what is left
		// of the row; with gap 100 and width 720 it covers x 500 to 720.
		mRect.set(5 * DerivedSizes.gap, 0, KeySizeSettings.keyboardWidth,
				DerivedSizes.rowHeight);
	}

}
