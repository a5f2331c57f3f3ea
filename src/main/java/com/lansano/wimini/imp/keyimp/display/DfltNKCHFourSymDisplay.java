/*
 * Draws a Chinese nine-key symbol key that shows a text title in symbol mode and the
 * NK_SYMBOL_ICON otherwise, and shows a text pin chosen by slide direction while the finger moves.
 * initAfterCreate must run before drawKey or showPin, since both use mSmileText loaded there. One
 * TextPinComponent is reused for every pin: each update re-registers it with the container. The
 * removal methods clear mCurrentDirection so the next slide draws its pin again.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltNKCHFourSymDisplay extends KeyComponentTemplate implements
		DisplayKey {

	/**
	 * Direction of the last slide pin drawn, or null after a reset or a pin removal; lets
	 * refreshPinWhileMove skip redrawing when the direction repeats.
	 */
	private SlideDirection mCurrentDirection = null;

	private boolean mIsNormalColor = true;

	/**
	 * Key title from ChineseKeyFunction, shown on the key face in symbol mode and as the pin text
	 * in showPin.
	 */
	private String mSmileText;

	private TextPinComponent mPinComponent = new TextPinComponent(true);
	/**
	 * Scratch rectangle for the moving UP pin, reused so no Rect is allocated on each move event.
	 */
	private final Rect mTmpRect = new Rect();

	protected void drawNormal(Icon icon) {

		KeyboardPainter.drawComponentIcon(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, icon, KeyStyleTouchType.NORMAL,
				getKey().getKeyName().getSizeTag(), getKey().getKeyName());
	}

	protected void drawNormal(String text) {

		KeyboardPainter.drawComponentText(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, text, KeyStyleTouchType.NORMAL,
				getKey().getKeyName().getSizeTag(), getKey().getKeyName());
	}

	protected void drawPressed(Icon icon) {

		KeyboardPainter.drawComponentIcon(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, icon, KeyStyleTouchType.PRESSED,
				getKey().getKeyName().getSizeTag(), getKey().getKeyName());
	}

	protected void drawPressed(String text) {

		KeyboardPainter.drawComponentText(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, text, KeyStyleTouchType.PRESSED,
				getKey().getKeyName().getSizeTag(), getKey().getKeyName());
	}

	@Override
	public void drawKey() {

		if (mIsNormalColor) {

			if (getIsSmile()) {

				drawNormal(mSmileText);

			} else {

				drawNormal(Icon.NK_SYMBOL_ICON);
			}

		} else {

			if (getIsSmile()) {

				drawPressed(mSmileText);

			} else {

				drawPressed(Icon.NK_SYMBOL_ICON);
			}
		}
	}

	@Override
	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {

		// the UP pin follows the finger vertically, so it is redrawn on every move
		if ((direction != mCurrentDirection)
				|| (mCurrentDirection == SlideDirection.UP)) {

			Rect smallRect = getKey().getLayout().getKeyDrawRegion();
			Rect pinRect = getKey().getLayout().getPinRegion();

			// The UP pin is the pin region shifted vertically by the finger's offset from the
			// touch center: e.g. pin top 100, touch center Y 300 and finger at y 280 give an
			// offset of -20 and a pin top of 80. The last update argument is true here and false
			// for the fixed-position pins.
			if (direction == SlideDirection.UP) {

				mTmpRect.set(pinRect);
				mTmpRect.offset(0, y - getKey().getLayout().getTouchCenterY());
				mPinComponent.update(mTmpRect, "，", smallRect, getKey().getKeyName()
						.getSizeTag(), true);

				getContainer().registerPinComponent(mPinComponent,
						getKeyboard());

			} else if (direction == SlideDirection.RIGHT) {

				// RIGHT, LEFT and DOWN pins stay at the unshifted pin region and go through
				// drawPin. A direction matching none of the four draws nothing, but the direction
				// is still recorded and the pin layer still invalidated.
				drawPin("?", pinRect, smallRect);

			} else if (direction == SlideDirection.LEFT) {

				drawPin("！", pinRect, smallRect);

			} else if (direction == SlideDirection.DOWN) {

				drawPin("。", pinRect, smallRect);
			}

			// Recorded after drawing so later moves in the same non-UP direction fail the check
			// above and skip the redraw.
			mCurrentDirection = direction;

			getContainer().getViewInterface().invalidatePinLayer();
		}
	}

	public void initAfterCreate() {

		mSmileText = ChineseKeyFunction.getInstance().getKeyTitle(
				getKey().getKeyName());
	}

	/**
	 * Reads symbol mode from the keyboard's DEFAULT_NK_CHINESE runtime, cast to
	 * ChineseFunctionState. drawKey calls it on every draw, so the face follows mode changes
	 * without this class storing the mode.
	 */
	private boolean getIsSmile() {
		return ((ChineseFunctionState) getKeyboard().getFunctionRuntime(
				FunctionName.DEFAULT_NK_CHINESE)).isSymbolMode();
	}

	private void drawPin(final String text, final Rect pinRect,
			final Rect smallRect) {

		mPinComponent.update(pinRect, text, smallRect, getKey().getKeyName()
				.getSizeTag(), false);

		getContainer().registerPinComponent(mPinComponent, getKeyboard());
	}

	public void resetInTouchStatus() {

		// Clears both the pin direction and the pressed flag without markInvalidate.
		mCurrentDirection = null;

		mIsNormalColor = true;
	}

	public void showPin() {

		mPinComponent.update(getKey().getLayout().getPinRegion(), mSmileText, getKey()
				.getLayout().getKeyDrawRegion(), getKey().getKeyName().getSizeTag(), false);

		getContainer().registerPinComponent(mPinComponent, getKeyboard());
	}

	public void removePinDelayed() {

		mCurrentDirection = null;

		// The pin is removed after a delay of 50 in the container's time unit. The direction is
		// cleared at once, so a new touch redraws its pin even before the old one is gone.
		getContainer()
				.removePinComponentDelayed(mPinComponent, 50, getKeyboard());
	}

	public void removePinNow() {

		mCurrentDirection = null;

		getContainer().removePinComponentNow(mPinComponent, getKeyboard());

		// Unlike the delayed path, the pin layer is repainted here immediately so the pin
		// disappears now.
		getContainer().getViewInterface().invalidatePinLayer();
	}

	public void goNormalColor() {

		mIsNormalColor = true;

		markInvalidate();
	}

	public void goReverseColor() {

		mIsNormalColor = false;

		markInvalidate();
	}
}
