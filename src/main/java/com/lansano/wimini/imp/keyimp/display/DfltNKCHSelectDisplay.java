/*
 * Draws a key with the fixed text 选择. Its touch style combines the press flag with the shift state
 * kept by the key's DfltNKCHSelectAction, and it has no pin behaviour.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSelectAction;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltNKCHSelectDisplay extends KeyComponentTemplate implements
		DisplayKey {

	private boolean mIsNormal = true;

	public void initAfterCreate() {

	}

	private String getShowText() {
		return "选择";
	}

	protected void drawNormal() {

		KeyboardPainter.drawComponentText(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, getShowText(),
				KeyStyleTouchType.NORMAL, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	protected void drawPressed() {

		KeyboardPainter.drawComponentText(getContainer()
				.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
				.getKeyDrawRegion(), true, getShowText(),
				KeyStyleTouchType.PRESSED, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	public void drawKey() {

		// The action must be a DfltNKCHSelectAction; its shift state is read on every draw rather
		// than stored here.
		DfltNKCHSelectAction action = (DfltNKCHSelectAction) getKey().getAction();

		// Shift down and untouched gives PRESSED, shift down and touched gives NORMAL; with shift
		// up the style follows the press flag directly.
		if (action.isShiftDown()) {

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
		// Resets the flag without requesting a redraw.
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
}
