/*
 * A space key for the extended candidate popup that commits spaces, repeats while held and treats
 * a quick second tap as a separate action. Touch callbacks post delayed messages to a Handler. One
 * message repeats itself while the key is held, and another closes the double-tap window.
 * needHandleSpace decides whether a space goes straight to the input field or through the monkey
 * machine. Release and resetInTouchStatus both remove the pending repeat, so repeating stops when
 * the touch ends.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class CandidateExtendSpaceButton extends PopupComponentTemplate {

	/**
	 * Delays in milliseconds: the first repeat fires 400 ms after the press and then one every 50
	 * ms, so holding for one second gives about 13 repeated spaces (400, 450, ... 1000). A second
	 * tap counts as a double only within 200 ms of the first release.
	 */
	private static final int REPEAT_INTERVAL = 50;
	private static final int REPEAT_START_DELAY = 400;
	private static final int DOUBLE_CLICK_INTERVAL = 200;
	private Rect mRect;
	private static final int MSG_LONG_PRESS = 0;
	private static final int MSG_STOP_WAITING_DOUBLE = 1;
	private boolean mIsDown;
	/**
	 * Set after a tap that committed a plain space; cleared by the stop message, by a double tap
	 * or by a reset.
	 */
	boolean mWaitingForDouble = false;

	private boolean mWaitingLongPress = false;

	/**
	 * Handler(Callback) binds to the Looper of the thread that creates this component, so both
	 * messages are handled on that thread.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == MSG_LONG_PRESS) {
				// Keep repeating the space while the key is held
				Message longPressMsg = Message.obtain(mHandler, MSG_LONG_PRESS);
				// The next repeat is queued before the space is input, so the delay is counted
				// from here; removing MSG_LONG_PRESS on release or slide breaks the chain.
				mHandler.sendMessageDelayed(longPressMsg, REPEAT_INTERVAL);
				onSpaceAction();
			}
			if (msg.what == MSG_STOP_WAITING_DOUBLE) {
				mWaitingForDouble = false;
			}
			return true;
		}
	});

	/**
	 * Second-tap action: if the monkey machine does not need the space, the space from the first
	 * tap is replaced with another string when ToggleFunction is ready, or a second space is
	 * committed otherwise. If the monkey machine does need it, the space is passed to it.
	 */
	private void onDoubleAction() {
		MonkeyMachine monkeyMachine = getGlobal().getMonkeyMachine();
		if (!monkeyMachine.needHandleSpace()) {
			if (ToggleFunction.getInstance().isReady()) {
				getGlobal().getKeyboardController().getInputInterface().replaceLastTextWith(" ", "\uff0c");
			} else {
				getGlobal().getKeyboardController().getInputInterface().commitStringToScreen(" ");
			}
		} else {
			monkeyMachine.inputSpace();
		}
	}

	/** Returns true when a plain space was committed, so a second tap may follow. */
	final boolean onSpaceAction() {
		// When the monkey machine takes the space, it handles the input and the panel is
		// repainted; returning false means no double-tap window opens.
		if (getGlobal().getMonkeyMachine().needHandleSpace()) {
			getGlobal().getMonkeyMachine().inputSpaceWhileSelectNextAnyway();
			getPopupPanel().invalidate();
			return false;
		}
		getGlobal().getKeyboardController().getInputInterface().commitStringToScreen(" ");
		return true;
	}

	@Override
	public void beforeShown() {
	}
	
	@Override
	public void afterHidden() {
	}
	
	protected void setSize() {
		// One cell in the column right of the grid, in the third cell row, directly above the mode
		// switch key.
		mRect = new Rect(
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2,
				KeyLayoutMetrics.cellHeight * 2,
			KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.cellWidth,
				KeyLayoutMetrics.cellHeight * 3);
	}
	
	@Override
	public Rect getComponentRegion() {
		return mRect;
	}

	@Override
	public void onActionDown(int pressX, int pressY, MotionEvent nativeEvent) {
		mIsDown = true;
		getPopupPanel().invalidate();

		mWaitingLongPress = true;
		Message message = Message.obtain(mHandler, MSG_LONG_PRESS);
		mHandler.sendMessageDelayed(message, REPEAT_START_DELAY);
	}
	
	@Override
	public void onActionMove(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		// A slide while the flag is set removes the queued repeat, whether or not repeating has
		// begun, so dragging stops further spaces.
		if (mWaitingLongPress && direction != SlideDirection.NO_DIRECTION) {
			mHandler.removeMessages(MSG_LONG_PRESS);
			mWaitingLongPress = false;
		}
	}
	
	@Override
	public void onActionUp(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mIsDown = false;
		getPopupPanel().invalidate();
		mWaitingLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
		if (direction == SlideDirection.NO_DIRECTION) {
			// The first tap commits a space and opens the 200 ms window; a tap inside the window
			// takes the else branch and runs onDoubleAction instead of a plain space.
			if (!mWaitingForDouble) {
				if (onSpaceAction()) {
					mWaitingForDouble = true;
					Message message = Message.obtain(mHandler, MSG_STOP_WAITING_DOUBLE);
					mHandler.sendMessageDelayed(message, DOUBLE_CLICK_INTERVAL);
				}
			} else {
				onDoubleAction();
				mWaitingForDouble = false;
				mHandler.removeMessages(MSG_STOP_WAITING_DOUBLE);
			}
		}
	}

	@Override
	public void initAfterCreate() {
		setSize();
	}

	@Override
	public void drawComponent(Canvas c) {
		KeyStyleTouchType touchType = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
		KeyboardPainter.drawComponentText(c, mRect, false, "空格", touchType, getComponentName().getSizeTag(), getComponentName());
	}

	@Override
	public void resetInTouchStatus() {
		// Both pending messages are dropped, so neither a repeat nor an open double-tap window
		// survives the panel resetting its touch state.
		mIsDown = false;
		mWaitingLongPress = false;
		mHandler.removeMessages(MSG_LONG_PRESS);
		mWaitingForDouble = false;
		mHandler.removeMessages(MSG_STOP_WAITING_DOUBLE);
	}

	@Override
	public void refreshSize() {
		setSize();
	}
	
}
