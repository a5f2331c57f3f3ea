/*
 * Handles an upward slide on a key. When the native engine has candidate words and a non-empty
 * smart pinyin for this key's letter, the slide types that pinyin; otherwise it forwards the slide
 * to a secondary slide action that the keyboard overlay names for this key. A words-changed
 * listener refreshes mIsSmartStatus and mSmartPinYin through refreshSmartStatus, but only between
 * beforeKeyboardShown and afterKeyboardHidden. initAfterCreate builds that listener, so it has to
 * run before the keyboard is first shown. Visibility, status, size, config and touch-reset calls
 * are passed on to the overlay action whenever it implements the matching interface.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.KeyVisibilityListener;
import com.lansano.wimini.input.pin.OverlayListener;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.util.ClassMatcher;

public class SmartPinYinSlideAction extends KeyComponentTemplate implements SlideActionKey, StatusClearable,
		ConfigUpdatable , KeyVisibilityListener , OverlayListener , SizeRefreshable{
	/**
	 * True once onSlideAt has drawn during the current gesture, so the vibration fires only on the
	 * first move. doSlideAction, leaveSlide and clearStatus reset it.
	 */
	private boolean mIsShown = false;
	/**
	 * Set by refreshSmartStatus. It is true only when the engine has words and returned a
	 * non-empty pinyin for this key.
	 */
	private boolean mIsSmartStatus;
	/**
	 * Can be null or empty whenever mIsSmartStatus is false.
	 */
	private String mSmartPinYin;
	private WordsChangedListener mKernelListener;
	/**
	 * Fallback slide action taken from the overlay. It is null when the overlay names no class for
	 * this key or when creating that class fails.
	 */
	private SlideActionKey mOverridedSlideAction;

	@Override
	public void afterKeyHidden() {
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof KeyVisibilityListener) {
			((KeyVisibilityListener)mOverridedSlideAction).afterKeyHidden();
		}
	}

	@Override
	public void afterKeyboardHidden() {
		// Unregistering here means word changes are tracked only while the keyboard is visible.
		ImeNative.removeWordsChangedListener(mKernelListener);
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof KeyVisibilityListener) {
			((KeyVisibilityListener)mOverridedSlideAction).afterKeyboardHidden();
		}
	}

	@Override
	public void beforeKeyShown() {
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof KeyVisibilityListener) {
			((KeyVisibilityListener)mOverridedSlideAction).beforeKeyShown();
		}
	}

	@Override
	public void beforeKeyboardShown() {
		ImeNative.addWordsChangedListener(mKernelListener);
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof KeyVisibilityListener) {
			((KeyVisibilityListener)mOverridedSlideAction).beforeKeyboardShown();
		}
	}
	
	/**
	 * The direction is ignored. The overlay action is always set to UP in initCoveredOverlay.
	 */
	@Override
	public void setInitDirection(SlideDirection direction) {
	}

	@Override
	public void clearStatus() {
		mIsShown = false;
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof StatusClearable) {
			((StatusClearable)mOverridedSlideAction).clearStatus();
		}
	}

	@Override
	public void doSlideAction() {
		mIsShown = false;
		// The pin is removed with a delay and the pin layer is redrawn before any input is sent.
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			key.removePinDelayed();
		}
		getContainer().getViewInterface().invalidatePinLayer();
		
		// The branch depends on the status from the last words change, not on a fresh query at
		// slide time.
		if (mIsSmartStatus) {
			getGlobal().getMonkeyMachine().inputLetter(mSmartPinYin);
		} else {
			if (mOverridedSlideAction != null) {
				mOverridedSlideAction.doSlideAction();
			}
		}
		
		// onSlide is reported in both branches, even when there is no overlay action to run.
		getContainer().getEventInterface().onSlide();
	}
	
	public String getSmartPinYin() {
		return mSmartPinYin;
	}

	@Override
	public void initAfterCreate() {
		mKernelListener = new WordsChangedListener() {
			@Override
			public void OnWordsChanged() {
				refreshSmartStatus();
			}
		};
		
		initCoveredOverlay();
	}

	protected void initCoveredOverlay() {
		// Slide action configured by the overlay for this key, used when no smart pinyin is offered
		Class<?> overlay = getKeyboard().getOverlay().getSecondaryClass(getKey().getKeyName(), KeyComponentName.SLIDE_ACTION_UP);
		if (ClassMatcher.isNull(overlay)) {
			mOverridedSlideAction = null;
		} else {
			try {
				// The overlay class needs an accessible no-argument constructor. The child
				// receives its direction, key, keyboard and global before its own initAfterCreate,
				// so it can use them during setup.
				mOverridedSlideAction = (SlideActionKey) overlay.newInstance();
				mOverridedSlideAction.setInitDirection(SlideDirection.UP);
				mOverridedSlideAction.setKey(getKey());
				mOverridedSlideAction.setKeyboard(getKeyboard());
				mOverridedSlideAction.setGlobal(getGlobal());
				mOverridedSlideAction.initAfterCreate();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSmartStatus() {
		return mIsSmartStatus;
	}
	
	@Override
	public void leaveSlide() {
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			key.removePinNow();
		}
		getContainer().getViewInterface().invalidatePinLayer();
		mIsShown = false;
	}

	@Override
	public void onSlideAt(int upward, int leftward, MotionEvent event) {
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			// doDrawOnSlidePinLayer receives leftward first and upward second, which is the
			// reverse of this method's parameter order.
			key.doDrawOnSlidePinLayer(leftward, upward);
		}
		// Vibrates only on the first move of a gesture, and only when slide vibration is not
		// silenced.
		if (!mIsShown) {
		    SlideVibrateFunction slideVibrate = SlideVibrateFunction.getInstance();
		    if (!slideVibrate.isSilent()) {
				slideVibrate.getVibrator().vibrate();
			}
		}
		getContainer().getViewInterface().invalidatePinLayer();
		mIsShown = true;
	}

	@Override
	public void overlayChanged() {
		// The old overlay action is told its key is hidden and has its status cleared before it is
		// dropped. A new one is then built from the current overlay.
		if (mOverridedSlideAction != null) {
			if (mOverridedSlideAction instanceof KeyVisibilityListener) {
				((KeyVisibilityListener)mOverridedSlideAction).afterKeyHidden();
			}
			if (mOverridedSlideAction instanceof StatusClearable) {
				((StatusClearable)mOverridedSlideAction).clearStatus();
			}
		}
		mOverridedSlideAction = null;
		
		initCoveredOverlay();
	}

	@Override
	public void refreshSize() {
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof SizeRefreshable) {
			((SizeRefreshable)mOverridedSlideAction).refreshSize();
		}
	}

	final void refreshSmartStatus() {
		String s = ImeNative.getWords();
		// Null or empty words leave no smart state. The pinyin is cleared and the keyboard layer
		// is redrawn right away.
		if (s != null && s.length() > 0) {
			mIsSmartStatus = true;
		} else {
			mIsSmartStatus = false;
			mSmartPinYin = "";
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
		
		if (mIsSmartStatus) {
			// Each of the keys A, E, I, O, U and H offers its own smart pinyin
			QKChineseKeyName keyName = (QKChineseKeyName) getKey().getKeyName();
			switch (keyName) {
			case A:
				mSmartPinYin = ImeNative.getSmartPinYinA();
				break;
			case I:
				mSmartPinYin = ImeNative.getSmartPinYinI();
				break;
			case O:
				mSmartPinYin = ImeNative.getSmartPinYinO();
				break;
			case E:
				mSmartPinYin = ImeNative.getSmartPinYinE();
				break;
			case U:
				mSmartPinYin = ImeNative.getSmartPinYinU();
				break;
			case H:
				mSmartPinYin = ImeNative.getSmartPinYinH();
				break;
				
			// Any other letter gets "", which turns the smart status back off below.
			default:
				mSmartPinYin = "";
				break;
			}
			
			// For example, if the engine has words but getSmartPinYinA returns "", the A key's
			// status becomes false and its slide goes to the overlay action.
			if (mSmartPinYin == null || mSmartPinYin.length() == 0) {
				mIsSmartStatus = false;
			}
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
	}

	@Override
	public void resetInTouchStatus() {
		if (mOverridedSlideAction != null) {
			mOverridedSlideAction.resetInTouchStatus();
		}
	}

	@Override
	public void updateConfig(FunctionName functionName) {
		if (mOverridedSlideAction != null && mOverridedSlideAction instanceof ConfigUpdatable) {
			((ConfigUpdatable)mOverridedSlideAction).updateConfig(functionName);
		}
	}

}
