/*
 * Draws a key with the DEL_ARROW icon in either the normal or the pressed touch style. The style
 * is picked by one flag, which goNormalColor and goReverseColor set before marking the key for
 * redraw. The pin callbacks are empty, so this key never shows a pin.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltBackDisplay extends KeyComponentTemplate implements DisplayKey {

	/**
	 * True selects KeyStyleTouchType.NORMAL in drawKey and false selects PRESSED; it starts true
	 * so a freshly created key draws unpressed.
	 */
	private boolean mIsNormalColor = true;

	public void initAfterCreate() {

	}

	public void drawKey() {

		// Both branches draw into the keyboard's key-layer buffer canvas inside the key's draw
		// region with the same icon; only the touch style passed to the painter differs.
		if (mIsNormalColor) {

			drawNormalKey(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
					getKey().getLayout().getKeyDrawRegion(), Icon.DEL_ARROW);

		} else {

			drawPressedKey(getContainer()
					.getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout()
					.getKeyDrawRegion(), Icon.DEL_ARROW);
		}
	}

	protected void drawNormalKey(Canvas canvas, Rect region, Icon showIcon) {

		KeyboardPainter.drawComponentIcon(canvas, region, true, showIcon,
				KeyStyleTouchType.NORMAL, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	protected void drawPressedKey(Canvas canvas, Rect region, Icon showIcon) {

		KeyboardPainter.drawComponentIcon(canvas, region, true, showIcon,
				KeyStyleTouchType.PRESSED, getKey().getKeyName().getSizeTag(), getKey()
						.getKeyName());
	}

	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {

	}

	public void resetInTouchStatus() {

		// Only restores the flag; no markInvalidate here, so the key face changes only when
		// something else requests a redraw.
		mIsNormalColor = true;
	}

	public void showPin() {

	}

	public void removePinDelayed() {

	}

	public void removePinNow() {

	}

	public void goNormalColor() {

		mIsNormalColor = true;

		// Changing the flag alone repaints nothing; markInvalidate requests the redraw that runs
		// drawKey with the new style.
		markInvalidate();
	}

	public void goReverseColor() {

		mIsNormalColor = false;

		markInvalidate();
	}
}
