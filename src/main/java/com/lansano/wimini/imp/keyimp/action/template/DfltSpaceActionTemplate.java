/*
 * Space key with two timers on one handler. A long press repeats onSpaceAction every
 * REPEAT_INTERVAL ms after REPEAT_START_DELAY ms. A short tap may open a DOUBLE_CLICK_INTERVAL ms
 * window in which a second tap runs onDoubleAction instead. onSpaceAction's return value decides
 * whether that window opens. leaveCenter and onUpAction cancel only the long press, while
 * onResetInTouchStatus cancels both.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.os.Handler;
import android.os.Message;

public abstract  class DfltSpaceActionTemplate extends SlideAndTouchActionTemplate {
	private static final int MSG_LONG_PRESS = 0 ;
	private static final int REPEAT_START_DELAY = 400;
	private static final int REPEAT_INTERVAL = 50;

	private static final int MSG_STOP_WAITING_DOUBLE=1;
	private static final int DOUBLE_CLICK_INTERVAL = 200;

	private boolean mWaitingLongPress = false;

	/**
	 * True while a double-click window is open; the MSG_STOP_WAITING_DOUBLE timeout or the second
	 * tap clears it.
	 */
	boolean mWaitingForDouble = false ;

	@Override
	public void initAfterCreate() {}

	@Override
	protected boolean needPin() {
		return false ;
	}

	@Override
	protected void ontoCenter() {}

	boolean mIsDown = false;


	@Override
	protected void leaveCenter() {
		mIsDown = false;
		if (mWaitingLongPress){
			mHandler.removeMessages(MSG_LONG_PRESS);
			mWaitingLongPress = false;
		}
	}

	@Override
	protected void onUpInCenter() {
		if (mIsDown){
			// Example: a first tap released at 80 ms, with onSpaceAction returning true, posts the
			// timeout for 280 ms. A second release at 250 ms calls onDoubleAction; one at 300 ms
			// counts as a new first tap.
			if(!mWaitingForDouble){//will go to first click;
				boolean needWaitDouble = onSpaceAction();
				if(needWaitDouble){
					mWaitingForDouble = true ;
					mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_STOP_WAITING_DOUBLE),DOUBLE_CLICK_INTERVAL);
				}
			}else{
				onDoubleAction();
				mWaitingForDouble = false ;
				mHandler.removeMessages(MSG_STOP_WAITING_DOUBLE);
			}
		}
	}

	@Override
	protected void onDown() {
		mIsDown = true ;
		mWaitingLongPress = true ;
		mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_LONG_PRESS),REPEAT_START_DELAY);
	}

	@Override
	protected void onUpAction() {
		mWaitingLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
	}

	@Override
	protected void onResetInTouchStatus() {
		mWaitingLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
		mWaitingForDouble = false ;
		mHandler.removeMessages(MSG_STOP_WAITING_DOUBLE);
		mIsDown = false;
	}

	protected abstract boolean onSpaceAction();
	
	protected abstract  void onDoubleAction();

	// repeats the space action on long press and ends the double click wait
	Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==MSG_LONG_PRESS){

				// Clearing mIsDown means the release after a long press neither adds a space nor
				// counts toward a double click.
				mIsDown = false;

				// The return value is ignored here, so repeated spaces never open a double-click
				// window.
				onSpaceAction();
				Message send = Message.obtain(mHandler,MSG_LONG_PRESS);
				mHandler.sendMessageDelayed(send, REPEAT_INTERVAL);
			}
			if(msg.what==MSG_STOP_WAITING_DOUBLE){
				mWaitingForDouble = false ;
			}
			return true ;
		}

	});
}
