/*
 * Draws the up-slide display for a key whose UP slide action is a SmartPinYinSlideAction, choosing
 * between two modes on each call. When the action reports smart status, it shows the action's
 * smart pinyin text as a side label and as a pin that tracks the slide. Otherwise it forwards
 * drawing and pin removal to a second SlideDisplayKey, built from the keyboard overlay's class for
 * SLIDE_DISPLAY_UP. Visibility, status, size and config callbacks pass on to that delegate when it
 * implements the matching interface. overlayChanged tears the delegate down and rebuilds it.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.slideAction.SmartPinYinSlideAction;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.KeyVisibilityListener;
import com.lansano.wimini.input.pin.OverlayListener;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.util.ClassMatcher;

public class SmartPinYinSlideDisplay extends KeyComponentTemplate implements ConfigUpdatable,
		KeyVisibilityListener, OverlayListener, SizeRefreshable, SlideDisplayKey, StatusClearable {

	private Rect mTmpRect = new Rect();

	private TextPinComponent mPinComponent = new TextPinComponent(false);

	/**
	 * Display built from the overlay's secondary class. It is null when the overlay names no class
	 * or construction threw. Every forwarding method checks for null, so outside smart status a
	 * key with no overlay display shows nothing.
	 */
	private SlideDisplayKey mOverridedSlideDisplay;

	private SmartPinYinSlideAction getUpSlideAction() {
		// The cast assumes the key's UP slide action is a SmartPinYinSlideAction. The draw and
		// remove methods call this on every invocation.
		return (SmartPinYinSlideAction) getKey().getSlideAction(SlideDirection.UP);
	}

	public void afterKeyHidden() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof KeyVisibilityListener) {
			((KeyVisibilityListener) mOverridedSlideDisplay).afterKeyHidden();
		}
	}

	public void afterKeyboardHidden() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof KeyVisibilityListener) {
			((KeyVisibilityListener) mOverridedSlideDisplay).afterKeyboardHidden();
		}
	}

	public void beforeKeyShown() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof KeyVisibilityListener) {
			((KeyVisibilityListener) mOverridedSlideDisplay).beforeKeyShown();
		}
	}

	public void beforeKeyboardShown() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof KeyVisibilityListener) {
			((KeyVisibilityListener) mOverridedSlideDisplay).beforeKeyboardShown();
		}
	}

	public void clearStatus() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof StatusClearable) {
			((StatusClearable) mOverridedSlideDisplay).clearStatus();
		}
	}

	@Override
	public void setInitDirection(SlideDirection initialDirection) {
	}

	@Override
	public void resetInTouchStatus() {
		if (mOverridedSlideDisplay != null) {
			mOverridedSlideDisplay.resetInTouchStatus();
		}
	}

	@Override
	public void doDrawOnSlidePinLayer(int touchX, int keyWidth) {
		Rect btnRegion = getKey().getLayout().getKeyDrawRegion();
		Rect pinRegion = getKey().getLayout().getPinRegion();
		mTmpRect.set(pinRegion);

		// Smart status is read again here and in each remove method rather than stored.
		if (getUpSlideAction().isSmartStatus()) {
			// This is the same shift as the symbol display: the first argument minus the
			// touch-center Y, then up one and a half keyHeightLarge in integer math.
			int keyTouchY = touchX - getKey().getLayout().getTouchCenterY();
			mTmpRect.offset(0, keyTouchY - KeyHeightSettings.keyHeightLarge * 3 / 2);
			mPinComponent.update(mTmpRect, getUpSlideAction().getSmartPinYin(), btnRegion, getKey().getKeyName().getSizeTag(), true);
			getContainer().registerPinComponent(mPinComponent, getKeyboard());
		} else if (mOverridedSlideDisplay != null) {
			mOverridedSlideDisplay.doDrawOnSlidePinLayer(touchX, keyWidth);
		}
	}

	@Override
	public void doDrawOnKeySide(Rect keySideRegion, boolean isTouching) {
		if (getUpSlideAction().isSmartStatus()) {
			// In smart status the label goes to the layout's UP side region, not to the
			// keySideRegion argument.
			KeyboardPainter.drawComponentLabel(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
					getKey().getLayout().getKeySideRegion(SlideDirection.UP),
					getUpSlideAction().getSmartPinYin(), isTouching ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL,
					getKey().getKeyName().getSizeTag(), getKey().getKeyName(), false);
		} else if (mOverridedSlideDisplay != null) {
			mOverridedSlideDisplay.doDrawOnKeySide(keySideRegion, false);
		}
	}

	@Override
	public void removePinDelayed() {
		if (getUpSlideAction().isSmartStatus()) {
			getContainer().removePinComponentDelayed(mPinComponent, 50, getKeyboard());
		} else if (mOverridedSlideDisplay != null) {
			mOverridedSlideDisplay.removePinDelayed();
		}
	}

	@Override
	public void removePinNow() {
		if (getUpSlideAction().isSmartStatus()) {
			getContainer().removePinComponentNow(mPinComponent, getKeyboard());
			getContainer().getViewInterface().invalidatePinLayer();
		} else if (mOverridedSlideDisplay != null) {
			mOverridedSlideDisplay.removePinNow();
		}
	}

	@Override
	public void overlayChanged() {
		// The old delegate is told its key was hidden and has its status cleared before it is
		// dropped. initCoveredOverlay then builds a delegate for the current overlay.
		if (mOverridedSlideDisplay != null) {
			if (mOverridedSlideDisplay instanceof KeyVisibilityListener) {
				((KeyVisibilityListener) mOverridedSlideDisplay).afterKeyHidden();
			}
			if (mOverridedSlideDisplay instanceof StatusClearable) {
				((StatusClearable) mOverridedSlideDisplay).clearStatus();
			}
		}
		mOverridedSlideDisplay = null;
		initCoveredOverlay();
	}

	@Override
	public void initAfterCreate() {
		initCoveredOverlay();
	}

	protected void initCoveredOverlay() {
		// The overlay picks the class by key name for the SLIDE_DISPLAY_UP component, and
		// ClassMatcher.isNull decides whether there is one to build.
		Class clazz = getKeyboard().getOverlay().getSecondaryClass(getKey().getKeyName(), KeyComponentName.SLIDE_DISPLAY_UP);
		if (ClassMatcher.isNull(clazz)) {
			mOverridedSlideDisplay = null;
		} else {
			try {
				// The class needs an accessible no-argument constructor. Key and keyboard are set
				// before initAfterCreate because displays such as QKUpSymbolSlideDisplay read
				// getKey() and getKeyboard() inside it.
				mOverridedSlideDisplay = (SlideDisplayKey) clazz.newInstance();
				mOverridedSlideDisplay.setInitDirection(SlideDirection.UP);
				mOverridedSlideDisplay.setKey(getKey());
				mOverridedSlideDisplay.setKeyboard(getKeyboard());
				mOverridedSlideDisplay.setGlobal(getGlobal());
				mOverridedSlideDisplay.initAfterCreate();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void refreshSize() {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof SizeRefreshable) {
			((SizeRefreshable) mOverridedSlideDisplay).refreshSize();
		}
	}

	@Override
	public void updateConfig(FunctionName functionName) {
		if (mOverridedSlideDisplay != null && mOverridedSlideDisplay instanceof ConfigUpdatable) {
			((ConfigUpdatable) mOverridedSlideDisplay).updateConfig(functionName);
		}
	}
}
