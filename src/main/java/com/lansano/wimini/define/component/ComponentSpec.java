/*
 * Ties a component's index to the class that implements it.
 */
package com.lansano.wimini.define.component;

public interface ComponentSpec {
	int getIndex();
	
	Class getCompClass();
}
