/*
 * Draws a pin onto a Canvas and reports whether it is a letter preview.
 */
package com.lansano.wimini.input.pin;

import android.graphics.Canvas;

public interface PinRenderer {
	
	public boolean isLetterPreview();
	public void drawPin(Canvas canvas);
	
}
