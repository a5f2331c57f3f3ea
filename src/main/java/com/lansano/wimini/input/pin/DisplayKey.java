/*
 * Extends KeyComponent with drawing, pin showing and removal, and color switching for a key's main
 * display.
 */
package com.lansano.wimini.input.pin;

import com.lansano.wimini.define.SlideDirection;

public interface DisplayKey extends KeyComponent {

	void drawKey();
	
	void refreshPinWhileMove(int keyIndex, int visibility, SlideDirection dir);
	
	void showPin();
	void removePinNow();
	void removePinDelayed();
	
	void goNormalColor();
	void goReverseColor();
	
}
