/*
 * Key part that draws slide content, either on the key side within a given Rect or on the slide
 * pin layer, and removes its pin at once or later.
 */
package com.lansano.wimini.input.pin;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;

public interface SlideDisplayKey extends KeyComponent {
	
	void doDrawOnKeySide(Rect sideRegion, boolean isReverseColor);
	/**
	 * The current direction arrives here as an int, while setInitDirection takes a SlideDirection.
	 */
	void doDrawOnSlidePinLayer(int keyIndex, int currentDirection);
	
	void setInitDirection(SlideDirection direction);
	
	void removePinNow();
	void removePinDelayed();
	
}
