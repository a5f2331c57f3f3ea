/*
 * Sends enter on a release at the key's centre. Once a press has lasted REPEAT_START_DELAY ms, it
 * repeats enter every REPEAT_INTERVAL ms through a self-reposting handler message. onDown arms the
 * timer, and leaveCenter, onUpAction and onResetInTouchStatus cancel it. Subclasses supply
 * onEnter.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.os.Handler;
import android.os.Message;

public abstract  class DfltEnterActionTemplate  extends SlideAndTouchActionTemplate{
	private static final int MSG_LONG_PRESS = 0 ;
	private static final int REPEAT_START_DELAY = 400;
	private static final int REPEAT_INTERVAL = 50;

	private boolean mWaitingForLongPress = false;
	
	@Override
	public void initAfterCreate() {}
	
	boolean mIsDown = false;
	@Override
	protected boolean needPin() {
		return false ;
	} 
	@Override
	protected void ontoCenter() {}

	@Override
	protected void leaveCenter() {
		mIsDown = false;
		// The handler never clears mWaitingForLongPress, so it stays true while repeating and
		// sliding off the centre also stops a running repeat.
		if (mWaitingForLongPress){
			mHandler.removeMessages(MSG_LONG_PRESS);
			mWaitingForLongPress = false;
		}
	}

	@Override
	protected void onUpInCenter() {
		if (mIsDown)onEnter();
	}

	@Override
	protected void onDown() {
		mIsDown = true;
		mWaitingForLongPress = true ;
		mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_LONG_PRESS),REPEAT_START_DELAY);
	}

	@Override
	protected void onUpAction() {
		mWaitingForLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
	}

	@Override
	protected void onResetInTouchStatus() {
		mIsDown = false;
		mWaitingForLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
	}

	protected abstract void onEnter();

	// repeats the enter action while the key is held down
	Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==MSG_LONG_PRESS){
				// Clearing mIsDown keeps onUpInCenter from sending an extra enter when a repeated
				// press is released.
				mIsDown = false;
				onEnter();
				Message send = Message.obtain(mHandler,MSG_LONG_PRESS);
				mHandler.sendMessageDelayed(send, REPEAT_INTERVAL);
			}
			return true ;
		}

	});	
}
