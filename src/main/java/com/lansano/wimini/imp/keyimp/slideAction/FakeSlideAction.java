/*
 * Implements the slide-action interface with every method left empty, so a key given this
 * component does not react to a slide: it draws nothing, sends no input and keeps no state.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class FakeSlideAction extends KeyComponentTemplate implements SlideActionKey
{

	@Override
	public void doSlideAction()
	{
	}

	@Override
	public void initAfterCreate()
	{
	}

	@Override
	public void leaveSlide()
	{
	}

	@Override
	public void onSlideAt( int x, int y, MotionEvent event )
	{
	}

	@Override
	public void resetInTouchStatus()
	{
	}

	@Override
	public void setInitDirection( SlideDirection direction )
	{
	}

}
