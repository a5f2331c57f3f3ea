/*
 * Shows the symbol that UpSlideSymbolFunction maps to this keyboard and key, both as a label on
 * the key's side region and as a pin that tracks the slide. The symbol is fetched once in
 * initAfterCreate. The pin reuses one TextPinComponent and mTmpRect across draws. The remove
 * methods unregister that component, and the immediate one also invalidates the pin layer.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.UpSlideSymbolFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class QKUpSymbolSlideDisplay extends KeyComponentTemplate implements SlideDisplayKey {

	private String mSymbol;

	private Rect mTmpRect = new Rect();
	
	private TextPinComponent mTextPinComponent = new TextPinComponent(false);

	@Override
	public void setInitDirection(SlideDirection initialDirection) {
	}

	@Override
	public void resetInTouchStatus() {
	}

	@Override
	public void doDrawOnKeySide(Rect keySideRegion, boolean isTouching) {
		// The label is drawn onto the key layer's buffer canvas, in the pressed style while the
		// key is touched and the normal style otherwise.
		KeyboardPainter.drawComponentLabel(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
				keySideRegion, mSymbol, isTouching ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL, getKey().getKeyName().getSizeTag(),
				getKey().getKeyName(), false);
	}

	@Override
	public void doDrawOnSlidePinLayer(int touchX, int keyWidth) {
		// The vertical shift is the first argument minus the layout's touch-center Y, less one and
		// a half keyHeightLarge in integer math. With 300 and 320 and a keyHeightLarge of 45, the
		// shift is -20 - 67 = -87, which moves the pin up 87.
		int keyTouchY = touchX - getKey().getLayout().getTouchCenterY();
		Rect btnRegion = getKey().getLayout().getKeyDrawRegion();
		Rect pinRegion = getKey().getLayout().getPinRegion();
		mTmpRect.set(pinRegion);
		mTmpRect.offset(0, keyTouchY - KeyHeightSettings.keyHeightLarge * 3 / 2);
		mTextPinComponent.update(mTmpRect, mSymbol, btnRegion, getKey().getKeyName().getSizeTag(), true);
		getContainer().registerPinComponent(mTextPinComponent, getKeyboard());
	}

	@Override
	public void initAfterCreate() {
		mSymbol = UpSlideSymbolFunction.getInstance().getSymbol(
				getKeyboard().getKeyboardName(), getKey().getKeyName());
	}

	@Override
	public void removePinDelayed() {
		getContainer().removePinComponentDelayed(mTextPinComponent, 50, getKeyboard());
	}

	@Override
	public void removePinNow() {
		getContainer().removePinComponentNow(mTextPinComponent, getKeyboard());
		getContainer().getViewInterface().invalidatePinLayer();
	}
}
