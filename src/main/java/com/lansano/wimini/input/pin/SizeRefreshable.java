/*
 * Single hook for an implementer to recompute its sizes.
 */
package com.lansano.wimini.input.pin;

public interface SizeRefreshable {

	void refreshSize();
	
}
