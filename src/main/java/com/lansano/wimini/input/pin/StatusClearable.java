/*
 * Single hook for an implementer to clear its status.
 */
package com.lansano.wimini.input.pin;

public interface StatusClearable {

	void clearStatus();
	
}
