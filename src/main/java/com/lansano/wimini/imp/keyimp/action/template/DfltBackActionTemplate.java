/*
 * Turns a press on the key into a delete that repeats while the key is held. A release at the
 * centre before REPEAT_START_DELAY ms deletes once. Holding longer starts a handler message that
 * reposts itself every REPEAT_INTERVAL ms. onDown arms the timer; leaving the centre, lifting or a
 * reset cancels it.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.os.Handler;
import android.os.Message;

public abstract  class DfltBackActionTemplate extends SlideAndTouchActionTemplate {
	private static final int MSG_DELETE = 0 ;
	private static final int REPEAT_START_DELAY = 400;
	private static final int REPEAT_INTERVAL = 50;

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
		// Removing MSG_DELETE here also stops a repeat that has already begun, since the handler
		// keeps reposting it until it is removed.
		mHandler.removeMessages(MSG_DELETE);
	}

	@Override
	protected void onUpInCenter() {
		if (mIsDown)onDeleteAction();
	}

	@Override
	protected void onDown() {
		mIsDown = true;
		mIsRepeatDelete = false;
		// Example: held for 500 ms, deletes fire at 400, 450 and 500 ms and none on release.
		mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_DELETE),REPEAT_START_DELAY);
	}

	@Override
	protected void onUpAction() {
		mHandler.removeMessages(MSG_DELETE);
	}

	@Override
	protected void onResetInTouchStatus() {
		mHandler.removeMessages(MSG_DELETE);
		mIsRepeatDelete = false;
		mIsDown = false;
	}

	protected abstract void onDeleteAction();

	boolean mIsRepeatDelete ;
	// repeats the delete action while the key is held down
	Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==MSG_DELETE){
				mIsRepeatDelete = true ;
				// Clearing mIsDown stops onUpInCenter from adding one more delete when a repeating
				// press is released.
				mIsDown = false;
				onDeleteAction();
				Message send = Message.obtain(mHandler,MSG_DELETE);
				mHandler.sendMessageDelayed(send, REPEAT_INTERVAL);
			}
			return true ;
		}

	});
}
