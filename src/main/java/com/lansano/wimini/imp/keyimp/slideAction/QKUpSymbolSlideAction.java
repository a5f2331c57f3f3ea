/*
 * Enters a symbol when a QWERTY key is slid upward, using the symbol that UpSlideSymbolFunction
 * gives at creation for this keyboard and key. Each move redraws the up slide display. Finishing
 * the slide removes the pin after a delay and enters the symbol, while leaving the slide removes
 * the pin at once.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.function.UpSlideSymbolFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class QKUpSymbolSlideAction extends KeyComponentTemplate implements SlideActionKey
{
	private String mSymbol;
	private boolean isShown = false;

	@Override
	public void doSlideAction()
	{
		isShown = false;
		SlideDisplayKey sdp = getKey().getSlideDisplayUp();
		if ( sdp != null )
			sdp.removePinDelayed();
		// Under Chinese input the symbol goes through the input engine; otherwise it is committed
		// as a paired symbol.
		if ( getContainer().getCurrentInputType() == InputType.CHINESE )
		{
			getGlobal().getMonkeyMachine().inputSymbol( mSymbol );
		}
		else
		{
			getContainer().getInputInterface().commitPairSymbolToScreen( mSymbol );
		}
		getContainer().getEventInterface().onSlide();
	}

	@Override
	public void initAfterCreate()
	{
		mSymbol = UpSlideSymbolFunction.getInstance().getSymbol( getKeyboard().getKeyboardName(), getKey().getKeyName() );
	}

	@Override
	public void leaveSlide()
	{
		SlideDisplayKey sdp = getKey().getSlideDisplayUp();
		if ( sdp != null )
			sdp.removePinNow();
		isShown = false;
	}

	@Override
	public void onSlideAt( int x, int y, MotionEvent event )
	{
		// Unlike the downward capital action, this draws on every move, not just the first one.
		SlideDisplayKey sdp = getKey().getSlideDisplayUp();
		if ( sdp != null )
			sdp.doDrawOnSlidePinLayer( y, x );
		getContainer().getViewInterface().invalidatePinLayer();
		isShown = true;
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
