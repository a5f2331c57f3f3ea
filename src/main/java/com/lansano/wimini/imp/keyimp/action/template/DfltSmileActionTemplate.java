/*
 * Pressing the key inverts it and arms a DELAY ms timer. When the timer fires, or on the first
 * slide off the centre, the keyboard enters smile status through setSmileStatus(true). While the
 * finger moves, mCurrentKey follows the key under it, and keys accepted by isSmileReactKey are
 * highlighted with their pin. Release performs the smile action of the key under the finger, or
 * onClick for a quick tap. Every release then leaves smile status and clears the pins.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.input.pin.KeyManager;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class DfltSmileActionTemplate extends KeyComponentTemplate implements TouchActionListener{

	private KeyManager mCurrentKey = null;	// current highlight key.

	// whether the change to smile status has been triggered in this touch
	boolean mChangeDone = false ;

	/**
	 * Setting mChanged blocks onClick on release, and marking every key invalid makes the whole
	 * keyboard redraw in its smile state.
	 */
	protected void changeToSmileStatus(){
		setSmileStatus(true);
		mChanged = true;
		getKeyboard().markAllInvalidate();
		getContainer().getViewInterface().invalidateKeyboardLayer();
	}

	protected abstract void setSmileStatus(boolean smileStatus);


	/**
	 * True once smile status was entered during this touch; onActionUp uses it to tell a quick tap
	 * from a long press or slide.
	 */
	private boolean mChanged = false;
	@Override
	public void initAfterCreate() {
	}

	@Override
	public void onActionDown(int x, int y, MotionEvent event) {
		mCurrentKey = getKey();
		getKey().getDisplay().goReverseColor();
		markInvalidate();
		getContainer().getViewInterface().invalidateKeyboardLayer();
		mChangeDone = false ;
		mChanged = false ;
		// Message 0 is the only one this handler gets, so removeMessages(0) elsewhere cancels
		// exactly this timer.
		mHandler.sendEmptyMessageDelayed(0,DELAY);
	}

	public static final int DELAY = 150;

	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// handleMessage does not check msg.what; any message it gets enters smile status.
			mChangeDone = true;
			changeToSmileStatus();
			return false;
		}
	});

	@Override
	public void onActionMove(int x, int y, SlideDirection direction,MotionEvent event) {
		// Sliding before DELAY elapses enters smile status at once and removes the timer so it
		// cannot fire a second time.
		if(direction!=SlideDirection.NO_DIRECTION&&!mChangeDone) {
			mHandler.removeMessages(0);
			changeToSmileStatus();
			mChangeDone = true;
		}
		KeyManager current = getKeyboard().getKeyByMatrix(x, y);
		// Only a change of key redraws: the old key goes back to normal and loses its pin, and the
		// new one is highlighted if it reacts. mCurrentKey becomes null when no key is under the
		// finger.
		if(mCurrentKey!=current){
			if(mCurrentKey!=null){
				mCurrentKey.getDisplay().goNormalColor();
				mCurrentKey.getDisplay().removePinNow();
			}
			if(current!=null&&isSmileReactKey(current)){
				current.getDisplay().goReverseColor();
				current.getDisplay().showPin();
			}
			getContainer().getViewInterface().invalidateKeyboardLayer();
			mCurrentKey = current ;
		}
	}

	protected abstract  boolean isSmileReactKey(KeyManager key);

	@Override
	public void onActionUp(int x, int y, SlideDirection direction,MotionEvent event) {

		mHandler.removeMessages(0);

		if(mCurrentKey!=null){
			// Example: a tap released on this key at 100 ms calls onClick. After a 200 ms hold or
			// a slide, mChanged is true, so releasing on this key does nothing unless it is a
			// react key. Releasing on a react key performs its smile action.
			if(isSmileReactKey(mCurrentKey)){
				performSmileAction(mCurrentKey.getKeyName());	// last smile action.
			}else if(mCurrentKey == getKey()&&!mChanged) {
				onClick();
			}
		}


		// Smile status is left on every release, whether or not it was entered.
		setSmileStatus(false);

		if(mCurrentKey!=null)mCurrentKey.getDisplay().goNormalColor();

		getKeyboard().markAllInvalidate();
		
		getContainer().clearPinComponents(getKeyboard());
		
		getContainer().getViewInterface().invalidateKeyboardLayer().invalidatePinLayer();
		mCurrentKey = null ;
	}

	protected abstract void performSmileAction(IndexedComponentDescriptor theme);

	@Override
	public void resetInTouchStatus() {
		// Removing the timer here keeps an interrupted touch from switching to smile status later.
		mHandler.removeMessages(0);
		mChangeDone = false ;
		mChanged = false ;
		setSmileStatus(false);
		mCurrentKey = null ;
		getKeyboard().markAllInvalidate();
	}
	
	protected abstract  void onClick() ;
	
}
