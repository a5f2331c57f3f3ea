/*
 * Draws the SELECT_ARROW_ICON key with a touch style that combines the press flag with the caps
 * setting of the DEFAULT_NK_CHINESE function state. The pin callbacks and initAfterCreate are
 * empty, so the key shows only its face.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltNKCHNaviDisplay extends KeyComponentTemplate implements
		DisplayKey {

	/**
	 * True while the key is not pressed; goReverseColor clears it and goNormalColor or
	 * resetInTouchStatus sets it back.
	 */
	private boolean mIsNormal = true;

	private Icon getShowText() {
		return Icon.SELECT_ARROW_ICON;
	}

	protected void drawNormal() {

		KeyboardPainter.drawComponentIcon(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, getShowText(),
				KeyStyleTouchType.NORMAL, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	protected void drawPressed() {

		KeyboardPainter.drawComponentIcon(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, getShowText(),
				KeyStyleTouchType.PRESSED, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	@Override
	public void drawKey() {

		// Looked up on every draw, so a caps toggle shows on the next redraw of this key; the cast
		// assumes the runtime is a ChineseFunctionState.
		ChineseFunctionState state = (ChineseFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_CHINESE);

		// while the mode is on, the key is drawn with reversed colors
		if (state.isCapsEnabled()) {

			// Caps on and untouched gives PRESSED, caps on and touched gives NORMAL; with caps off
			// the style follows the press flag directly.
			if (mIsNormal) {

				drawPressed();

			} else {

				drawNormal();
			}

		} else {

			if (mIsNormal) {

				drawNormal();

			} else {

				drawPressed();
			}
		}
	}

	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {
	}

	public void resetInTouchStatus() {
		// Resets only the flag, with no redraw request.
		mIsNormal = true;
	}

	public void showPin() {
	}

	public void removePinDelayed() {
	}

	public void removePinNow() {
	}

	public void goNormalColor() {
		mIsNormal = true;

		markInvalidate();
	}

	public void goReverseColor() {
		mIsNormal = false;

		markInvalidate();
	}

	public void initAfterCreate() {
	}
}
