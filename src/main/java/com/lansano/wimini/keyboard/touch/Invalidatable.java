/*
 * Callback for an object that can be asked to redraw; TouchHandler.setInvalidateListener takes
 * one.
 */
package com.lansano.wimini.keyboard.touch;

public interface Invalidatable {
	public void invalidate();
}
