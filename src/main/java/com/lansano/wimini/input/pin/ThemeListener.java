/*
 * Single callback invoked once a theme has been updated.
 */
package com.lansano.wimini.input.pin;

public interface ThemeListener {

	void onThemeUpdated();
	
}
