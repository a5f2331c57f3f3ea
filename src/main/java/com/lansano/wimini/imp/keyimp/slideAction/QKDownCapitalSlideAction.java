/*
 * Enters a capital letter when a QWERTY key is slid downward. The letter is looked up from
 * CapitalsSlideFunction once, at creation. On the first move of a slide, it draws the down slide
 * display and vibrates, and isShown keeps both from repeating until the slide ends, is left or is
 * reset. Finishing the slide removes the pin after a delay and sends the letter to the screen or
 * the input engine.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.function.CapitalsSlideFunction;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class QKDownCapitalSlideAction extends KeyComponentTemplate implements SlideActionKey
{
	private String mCapitalLetter;
	private boolean isShown = false;

	@Override
	public void doSlideAction()
	{
		isShown = false;
		SlideDisplayKey sdp = getKey().getSlideDisplayDown();
		if ( sdp != null )
			sdp.removePinDelayed();

		// The English keyboard always commits the letter directly.
		if ( getKeyboard().getKeyboardName() == KeyboardName.QK_ENGLISH )
		{
			getContainer().getInputInterface().commitStringToScreen( mCapitalLetter );
		}
		else if ( getGlobal().getMonkeyMachine().needHandleCapital() )
		{
			getGlobal().getMonkeyMachine().inputLetter( mCapitalLetter );
		}
		else
		{
			getContainer().getInputInterface().commitStringToScreen( mCapitalLetter );
		}
		// The slide event is reported whichever path entered the letter.
		getContainer().getEventInterface().onSlide();
	}

	@Override
	public void initAfterCreate()
	{
		mCapitalLetter = CapitalsSlideFunction.getInstance().getLetter( getKeyboard().getKeyboardName(), getKey().getKeyName() );
	}

	@Override
	public void leaveSlide()
	{
		isShown = false;
		SlideDisplayKey sdp = getKey().getSlideDisplayDown();
		if ( sdp != null )
			sdp.removePinNow();
	}

	@Override
	public void onSlideAt( int x, int y, MotionEvent event )
	{
		// Drawing and vibration happen only on the first move of a slide.
		if ( !isShown )
		{
			SlideDisplayKey sdp = getKey().getSlideDisplayDown();
			if ( sdp != null )
				sdp.doDrawOnSlidePinLayer( y, x );
			getContainer().getViewInterface().invalidatePinLayer();
			if ( !isShown )
			{
				SlideVibrateFunction slideVibrate = SlideVibrateFunction.getInstance();
				if ( !slideVibrate.isSilent() )
				{
					slideVibrate.getVibrator().vibrate();
				}
			}
			isShown = true;
		}
	}

	@Override
	public void resetInTouchStatus()
	{
		isShown = false;
	}

	@Override
	public void setInitDirection( SlideDirection direction )
	{
	}

}
