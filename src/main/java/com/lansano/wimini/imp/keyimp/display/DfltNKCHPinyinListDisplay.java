/*
 * Hands all drawing of the key to its action, which drawKey casts to DfltNKCHPinyinListAction. The
 * touch-colour, reset and pin callbacks are empty, so press feedback changes nothing in this
 * class.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHPinyinListAction;
import com.lansano.wimini.input.pin.DisplayKey;

/**
 * 
 * @see com.lansano.wimini.imp.keyimp.action.DfltNKCHPinyinListAction
 * 
 */
public class DfltNKCHPinyinListDisplay extends KeyComponentTemplate implements
		DisplayKey {

	public void initAfterCreate() {
	}

	/**
	 * Each draw of the key asks the action to draw immediately; a key whose action is another type
	 * would throw ClassCastException here.
	 */
	@Override
	public void drawKey() {

		((DfltNKCHPinyinListAction) getKey().getAction()).drawRightNow();
	}

	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {
	}

	public void resetInTouchStatus() {
	}

	public void showPin() {
	}

	public void removePinDelayed() {
	}

	public void removePinNow() {
	}

	public void goNormalColor() {
	}

	public void goReverseColor() {
	}
}
