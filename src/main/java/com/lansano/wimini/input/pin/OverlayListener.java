/*
 * Single callback signalling that an overlay has changed.
 */
package com.lansano.wimini.input.pin;

public interface OverlayListener {

	void overlayChanged();
	
}
