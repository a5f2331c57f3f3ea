/*
 * Shows, as a pin above the key, the letter that CapitalsSlideFunction maps to this keyboard and
 * key. The letter is looked up once in initAfterCreate, so the key and keyboard must be set before
 * that call. Drawing registers a single reused TextPinComponent. The remove methods unregister it,
 * and the immediate one also invalidates the pin layer.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.function.CapitalsSlideFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class QKDownCapitalSlideDisplay extends KeyComponentTemplate implements SlideDisplayKey {

	private String mCapitalLetter;

	private Rect mTmpRect = new Rect();

	private TextPinComponent mPinComponent = new TextPinComponent(false);

	@Override
	public void setInitDirection(SlideDirection initialDirection) {
	}

	@Override
	public void resetInTouchStatus() {
	}

	@Override
	public void doDrawOnKeySide(Rect keySideRegion, boolean isTouching) {
	}

	@Override
	public void doDrawOnSlidePinLayer(int touchX, int keyWidth) {
		Rect btnRegion = getKey().getLayout().getKeyDrawRegion();
		Rect btnPinRegion = getKey().getLayout().getPinRegion();
		// The layout's pin region is copied before shifting, so the offset leaves the Rect the
		// layout returned unchanged. The pin sits one keyHeightLarge higher wherever the touch is:
		// a region with top 200 and a keyHeightLarge of 60 moves to top 140.
		mTmpRect.set(btnPinRegion);
		mTmpRect.offset(0, -KeyHeightSettings.keyHeightLarge);
		mPinComponent.update(mTmpRect, mCapitalLetter, btnRegion, getKey().getKeyName().getSizeTag(), true);
		getContainer().registerPinComponent(mPinComponent, getKeyboard());
	}

	@Override
	public void initAfterCreate() {
		mCapitalLetter = CapitalsSlideFunction.getInstance().getLetter(
				getKeyboard().getKeyboardName(), getKey().getKeyName());
	}

	@Override
	public void removePinDelayed() {
		getContainer().removePinComponentDelayed(mPinComponent, 50, getKeyboard());
	}

	@Override
	public void removePinNow() {
		getContainer().removePinComponentNow(mPinComponent, getKeyboard());
		getContainer().getViewInterface().invalidatePinLayer();
	}
}
