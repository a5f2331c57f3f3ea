/*
 * Input-type component for the English type: it supplies a fixed label and a hit region, and
 * leaves drawing and touch handling to the template. The region is created in initAfterCreate, so
 * getComponentRegion returns null before that call.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Rect;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.imp.candidate.template.InputTypeCompTemplate;

/**
 * 英文.
 * 
 */
public class EnglishTypeComp extends InputTypeCompTemplate
{

	/**
	 * Rect.
	 */
	private Rect mRect;

	@Override
	public Rect getComponentRegion()
	{
		return mRect;
	}

	@Override
	protected String getDrawText()
	{
		return "\u82f1\u6587";
	}

	@Override
	protected InputType getMainTypeOfThisComponent()
	{
		return InputType.ENGLISH;
	}

	@Override
	public void initAfterCreate()
	{
		mRect = new Rect();
		setSize();
	}

	@Override
	public void refreshSize()
	{
		setSize();
	}

	/**
	 * set size.
	 */
	protected void setSize()
	{
		// The region spans one gap width, from 3*gap to 4*gap, over the full row height; with gap
		// 100 that is x 300 to 400, right after the Chinese type component.
		mRect.set(3 * DerivedSizes.gap, 0, 4 * DerivedSizes.gap,
				DerivedSizes.rowHeight);
	}
}
