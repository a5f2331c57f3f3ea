/*
 * Gathers the style objects that make up a whole keyboard theme: backgrounds, keyboard, grid and
 * pin styles, and arrays of key styles by group and by name. It does no parsing of its own. copy
 * builds an independent theme by deep-copying every part and keeps nulls as nulls.
 */
package com.lansano.wimini.draw.style;

import java.util.Map;
import java.util.Set;

public class KeyboardTheme {

	public BackgroundStyle background;
	public BackgroundStyle popupBackground;
	public KeyboardStyle keyboardStyle;
	public GridStyle gridStyle;
	public PinStyle pinStyle;
	public PinStyle pinZoomStyle;
	public boolean hasFrame;
	public KeyStyle[] keyStyles;
	public KeyStyle[] letterKeyStyles;
	public KeyStyle[] functionKeyStyles;
	public KeyStyle[] otherKeyStyles;
	public android.support.v4.util.ArrayMap keyStylesByName;

	/**
	 * The array lengths fix how many key styles each group holds: two each for keys, letter keys
	 * and function keys, and three for other keys.
	 */
	public KeyboardTheme() {
		this.hasFrame = true;
		this.keyStyles = new KeyStyle[2];
		this.letterKeyStyles = new KeyStyle[2];
		this.functionKeyStyles = new KeyStyle[2];
		this.otherKeyStyles = new KeyStyle[3];
		this.keyStylesByName = new android.support.v4.util.ArrayMap();
	}

	/**
	 * Copies to.length entries, so from must be at least that long or an
	 * ArrayIndexOutOfBoundsException follows; null slots stay null, and all others become
	 * independent copies.
	 */
	public static void copyKeyStyles(KeyStyle[] to, KeyStyle[] from) {
		for (int i = 0; i < to.length; i++) {
			if (from[i] != null) {
				to[i] = from[i].copy();
			} else {
				to[i] = null;
			}
		}
	}

	public KeyboardTheme copy() {
		KeyboardTheme result = new KeyboardTheme();

		if (this.gridStyle != null) {
			result.gridStyle = this.gridStyle.copy();
		} else {
			result.gridStyle = null;
		}

		if (this.background != null) {
			result.background = this.background.copy();
		} else {
			result.background = null;
		}

		if (this.popupBackground != null) {
			result.popupBackground = this.popupBackground.copy();
		} else {
			result.popupBackground = null;
		}

		if (this.keyboardStyle != null) {
			result.keyboardStyle = this.keyboardStyle.copy();
		} else {
			result.keyboardStyle = null;
		}

		if (this.pinStyle != null) {
			result.pinStyle = this.pinStyle.copy();
		} else {
			result.pinStyle = null;
		}

		if (this.pinZoomStyle != null) {
			result.pinZoomStyle = this.pinZoomStyle.copy();
		} else {
			result.pinZoomStyle = null;
		}

		result.hasFrame = this.hasFrame;
		copyKeyStyles(result.keyStyles, this.keyStyles);
		copyKeyStyles(result.letterKeyStyles, this.letterKeyStyles);
		copyKeyStyles(result.functionKeyStyles, this.functionKeyStyles);
		copyKeyStyles(result.otherKeyStyles, this.otherKeyStyles);
		result.keyStylesByName.clear();
		for (Map.Entry entry : (Set<Map.Entry>) this.keyStylesByName.entrySet()) {
			// Each named array is rebuilt at its own length, so arrays of any size copy in full;
			// keys are reused as they are, and values must be KeyStyle arrays.
			KeyStyle[] keyStyles = new KeyStyle[((KeyStyle[]) entry.getValue()).length];
			copyKeyStyles(keyStyles, (KeyStyle[]) entry.getValue());
			result.keyStylesByName.put(entry.getKey(), keyStyles);
		}

		return result;
	}
}
