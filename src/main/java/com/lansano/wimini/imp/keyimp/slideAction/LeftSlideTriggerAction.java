/*
 * Gives the back/delete key of each of the six keyboards a left-slide action tied to the
 * DELETE_LEFT_SLIDE trigger point, whose action comes from TriggerFunction. While the finger
 * moves, it draws the left slide display and vibrates on the first move only. Finishing the slide
 * runs the trigger action and removes the pin after a delay, while leaving the slide removes it at
 * once. updateConfig fetches the trigger again when the trigger configuration changes.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.support.v4.util.ArrayMap;
import android.view.MotionEvent;

import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class LeftSlideTriggerAction extends KeyComponentTemplate implements ConfigUpdatable, SlideActionKey
{
	/**
	 * KEY_NAMES and POINTS are parallel arrays paired by position. A POINTS array shorter than
	 * KEY_NAMES would throw during static initialisation.
	 */
	public static final IndexedComponentDescriptor[] KEY_NAMES = {
		NKChineseKeyName.BACK,
		NKNumberKeyName.BACK,
		QKChineseKeyName.BACK,
		QKEnglishKeyName.BACK,
		QKNumberKeyName.BACK,
		SymbolKeyName.BACK
	};

	public static final TriggerPoint[] POINTS = {
		TriggerPoint.DELETE_LEFT_SLIDE,
		TriggerPoint.DELETE_LEFT_SLIDE,
		TriggerPoint.DELETE_LEFT_SLIDE,
		TriggerPoint.DELETE_LEFT_SLIDE,
		TriggerPoint.DELETE_LEFT_SLIDE,
		TriggerPoint.DELETE_LEFT_SLIDE };
	public static final ArrayMap<IndexedComponentDescriptor, TriggerPoint> KEY_TO_POINTS;
	static
	{
		KEY_TO_POINTS = new ArrayMap<IndexedComponentDescriptor, TriggerPoint>( KEY_NAMES.length );
		for ( int i = 0; i < KEY_NAMES.length; i++ )
		{
			KEY_TO_POINTS.put( KEY_NAMES[ i ], POINTS[ i ] );
		}
	}
	/**
	 * Stays null for a key not listed in KEY_NAMES, since the map lookup then returns null.
	 */
	private TriggerPoint mPoint = null;
	private ActionItem mTrigger;
	/**
	 * Set on the first onSlideAt and cleared when the slide ends, is left or is reset, so the
	 * vibration fires once per slide.
	 */
	private boolean mIsActivited = false;

	private void refreshTrigger()
	{
		// Can leave mTrigger null, which is why every use of it checks for null first.
		mTrigger = TriggerFunction.getInstance().getTrigger( mPoint );
	}

	@Override
	public void doSlideAction()
	{
		SlideDisplayKey sdk = getKey().getSlideDisplayLeft();
		if ( sdk != null )
		{
			// A finished slide lets the pin fade after a delay, while leaveSlide removes it at
			// once.
			sdk.removePinDelayed();
		}
		getContainer().getViewInterface().invalidatePinLayer();
		if ( mTrigger != null )
		{
			mTrigger.doAction();
		}
		mIsActivited = false;
	}

	@Override
	public void initAfterCreate()
	{
		IndexedComponentDescriptor keyname = getKey().getKeyName();
		mPoint = KEY_TO_POINTS.get( keyname );
		refreshTrigger();
	}

	@Override
	public void leaveSlide()
	{
		SlideDisplayKey sdk = getKey().getSlideDisplayLeft();
		if ( sdk != null )
		{
			sdk.removePinNow();
		}
		getContainer().getViewInterface().invalidatePinLayer();
		mIsActivited = false;
	}

	@Override
	public void onSlideAt( int x, int y, MotionEvent event )
	{
		SlideDisplayKey sdk = getKey().getSlideDisplayLeft();
		if ( sdk != null )
		{
			if ( mTrigger != null )
			{
				SlideVibrateFunction slideVibrate = SlideVibrateFunction.getInstance();
				// Vibration needs a trigger to exist, vibration not to be silenced, and this to be
				// the first move of the slide.
				if ( !slideVibrate.isSilent() && !mIsActivited )
				{
					slideVibrate.getVibrator().vibrate();
				}
			}
			sdk.doDrawOnSlidePinLayer( y, x );
		}
		// The pin layer is redrawn even when the key has no left slide display.
		getContainer().getViewInterface().invalidatePinLayer();
		mIsActivited = true;
	}

	@Override
	public void resetInTouchStatus()
	{
		mIsActivited = false;
	}

	@Override
	public void setInitDirection( SlideDirection direction )
	{
	}

	@Override
	public void updateConfig( FunctionName functionName )
	{
		// Any other function name is ignored.
		if ( functionName == FunctionName.TRIGGER_FUNCTION )
		{
			refreshTrigger();
		}
	}
}
