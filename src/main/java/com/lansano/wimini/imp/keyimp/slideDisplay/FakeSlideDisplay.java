/*
 * A slide display that does nothing: every SlideDisplayKey callback is empty, so a key using it
 * draws no side label, registers no pin and has nothing to remove. It fits wherever a slide
 * display is required but none should appear.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class FakeSlideDisplay extends KeyComponentTemplate implements SlideDisplayKey {

	@Override
	public void setInitDirection(SlideDirection initialDirection) {

	}

	@Override
	public void initAfterCreate() {
	}

	@Override
	public void resetInTouchStatus() {
	}

	@Override
	public void doDrawOnSlidePinLayer(int touchX, int keyWidth) {
	}

	@Override
	public void doDrawOnKeySide(Rect keySideRegion, boolean isTouching) {
	}

	@Override
	public void removePinDelayed() {
	}

	@Override
	public void removePinNow() {
	}
}
