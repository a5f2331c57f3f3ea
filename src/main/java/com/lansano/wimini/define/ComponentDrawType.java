/*
 * Three draw styles a keyboard component can be tagged with.
 */
package com.lansano.wimini.define;

public enum ComponentDrawType {
		LETTER, FUNCTION, THREE_STATE
}
