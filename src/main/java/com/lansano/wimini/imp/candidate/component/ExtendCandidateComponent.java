/*
 * Button that opens the extended candidate panel. Down sets the pressed flag and redraws, which
 * switches the drawing from the alternate icon style to the pressed one. Up clears the flag,
 * redraws and asks the popup manager to show the panel. Moves are ignored, and resetInTouchStatus
 * clears the flag without redrawing, leaving the panel's cancel path to redraw.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.dimens.KeySizes;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;

/**
 * 展开候选词按钮.
 * 
 */
public class ExtendCandidateComponent extends CandidateComponentTemplate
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
			KeyboardPainter.drawKeyIcon(canvas, mRect,
					Icon.EXTEND_CAN_BAR_ARROW,
					KeySizes.keyTextSize);
		} else {
			KeyboardPainter.drawIconKeyAlt(canvas, mRect,
					Icon.EXTEND_CAN_BAR_ARROW,
					KeySizes.keyTextSize);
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
		// There is no check that the finger was lifted inside mRect, so any up that ends a gesture
		// begun on this button opens the panel.
		getGlobal().getPopupManager().showExtendCandidatePanel();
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
		// Unlike the sibling components, the region is based on KeySizes: it starts at keyWidth,
		// is keyGap wide and is one key row tall.
		mRect.set(KeySizes.keyWidth, 0, KeySizes.keyWidth + KeySizes.keyGap,
				KeySizes.keyRowHeight);
	}

}
