/*
 * Draws a nine-key Chinese key as an arrow icon or a text label, replaced by the key's title text
 * in symbol mode, then adds the up-slide side display when present. initAfterCreate decides once
 * between icon and label from ChineseKeyFunction and must run before any drawing. The colour flag
 * from goNormalColor and goReverseColor picks the NORMAL or PRESSED style. showPin puts the title
 * in a shared TextPinComponent; refreshPinWhileMove does nothing, so this key has no direction
 * pins.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltNKCHNineKeyDisplay extends KeyComponentTemplate implements
		DisplayKey {

	/**
	 * Fixed in initAfterCreate: true for arrow keys, where mIcon is set and mLetterText is left
	 * null; false otherwise, where mLetterText is set and mIcon is left null.
	 */
	private boolean mIsIcon;
	private Icon mIcon;
	private TextPinComponent mPinComponent = new TextPinComponent(true);

	private String mLetterText;
	private String mSmileText;

	private boolean mIsNormalColor = true;

	/**
	 * Reached only for non-arrow keys: the title text in symbol mode, the label otherwise.
	 */
	private String getCurrentShowText() {

		final ChineseFunctionState state = (ChineseFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_CHINESE);

		if (state.isSymbolMode()) {

			return mSmileText;

		} else {

			return mLetterText;
		}
	}

	@Override
	public void drawKey() {

		ChineseFunctionState state = (ChineseFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_CHINESE);

		// Read once so that the face choice and the side-display check below use the same mode
		// within one draw.
		boolean isSymbolMode = state.isSymbolMode();

		if (mIsNormalColor) {

			// Arrow keys show their icon only outside symbol mode; in symbol mode they show the
			// title text like every other key.
			if (mIsIcon) {

				if (isSymbolMode) {

					drawNormal(mSmileText);

				} else {

					drawNormal(mIcon);
				}

			} else {

				drawNormal(getCurrentShowText());
			}

		} else {

			if (mIsIcon) {

				if (isSymbolMode) {

					drawPressed(mSmileText);

				} else {

					drawPressed(mIcon);
				}

			} else {

				drawPressed(getCurrentShowText());
			}
		}

		// The up-slide display is drawn into the key's UP side region after the face, and only
		// when the key has one and symbol mode is off; the false argument is passed through as
		// given.
		if (getKey().getSlideDisplayUp() != null && !isSymbolMode) {

			getKey().getSlideDisplayUp()
					.doDrawOnKeySide(
							getKey().getLayout().getKeySideRegion(SlideDirection.UP),
							false);
		}

	}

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

	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {
	}

	public void initAfterCreate() {

		IndexedComponentDescriptor descriptor = getKey().getKeyName();

		ChineseKeyFunction function = ChineseKeyFunction.getInstance();

		mSmileText = function.getKeyTitle(descriptor);

		// The descriptor alone decides the branch, so a key keeps the same icon-or-label kind for
		// its whole life.
		if (function.isArrowKey(descriptor)) {

			mIcon = function.getArrowIcon(descriptor);
			mIsIcon = true;

		} else {

			mLetterText = function.getKeyLabel(descriptor);
			mIsIcon = false;
		}
	}

	public void resetInTouchStatus() {

		mIsNormalColor = true;
	}

	public void showPin() {

		mPinComponent.update(getKey().getLayout().getPinRegion(), mSmileText, getKey()
				.getLayout().getKeyDrawRegion(), getKey().getKeyName().getSizeTag(), false);

		getContainer().registerPinComponent(mPinComponent, getKeyboard());
	}

	public void removePinDelayed() {

		// The pin is removed after a delay of 50 in the container's time unit.
		getContainer()
				.removePinComponentDelayed(mPinComponent, 50, getKeyboard());
	}

	public void removePinNow() {
		getContainer().removePinComponentNow(mPinComponent, getKeyboard());

		// The pin layer is repainted at once so the pin vanishes immediately.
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
