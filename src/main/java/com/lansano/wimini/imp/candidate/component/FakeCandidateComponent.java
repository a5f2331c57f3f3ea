/*
 * Do-nothing component: it draws nothing, ignores every event and has an empty region. Because
 * Rect.contains is false for an empty rectangle, the panel never picks it as a touch target and it
 * never makes a touch acceptable, though it still receives the panel's lifecycle calls.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;

/**
 * Fake candidate component.
 * 
 */
public class FakeCandidateComponent extends CandidateComponentTemplate
{

	/**
	 * Rectangle.
	 */
	private Rect mRect;

	/** Constructor.
	 */
	public FakeCandidateComponent()
	{
		// The region is created in the constructor, not in initAfterCreate, so getComponentRegion
		// never returns null.
		mRect = new Rect(0, 0, 0, 0);
	}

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

	}

	@Override
	public Rect getComponentRegion()
	{
		return mRect;
	}

	@Override
	public void initAfterCreate()
	{
	}

	@Override
	public void onActionDown(final int x, final int y, final MotionEvent ev)
	{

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

	}

	@Override
	public void refreshSize()
	{

	}

	@Override
	public void resetInTouchStatus()
	{
	}
}
