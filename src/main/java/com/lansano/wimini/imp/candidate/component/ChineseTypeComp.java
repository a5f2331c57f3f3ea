/*
 * Input-type component for the Chinese type: it supplies a fixed label and a hit region, and
 * leaves drawing and touch handling to the template. The region is created in initAfterCreate, so
 * getComponentRegion returns null before that call.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Rect;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.imp.candidate.template.InputTypeCompTemplate;

/**
 * 中文.
 * 
 */
public class ChineseTypeComp extends InputTypeCompTemplate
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
		return "\u4e2d\u6587";
	}

	@Override
	protected InputType getMainTypeOfThisComponent()
	{
		return InputType.CHINESE;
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
		// The region spans one gap width, from 2*gap to 3*gap, over the full row height; with gap
		// 100 that is x 200 to 300, just right of the left function button.
		mRect.set(2 * DerivedSizes.gap, 0, 3 * DerivedSizes.gap,
				DerivedSizes.rowHeight);
	}
}
