/*
 * Three keyboard event callbacks, each returning a KeyboardEventListener.
 */
package com.lansano.wimini.input2;

public interface KeyboardEventListener {
	  KeyboardEventListener onKeyboardChanged();
	  KeyboardEventListener onPressDown();
	  KeyboardEventListener onSlide();
}
