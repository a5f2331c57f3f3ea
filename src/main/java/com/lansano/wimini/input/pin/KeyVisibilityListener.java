/*
 * Callbacks placed around showing and hiding the keyboard and an individual key.
 */
package com.lansano.wimini.input.pin;

public interface KeyVisibilityListener {

	void beforeKeyboardShown();
	void afterKeyboardHidden();
	void beforeKeyShown();
	void afterKeyHidden();
	
}
