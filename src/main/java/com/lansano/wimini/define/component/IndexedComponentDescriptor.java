/*
 * Adds an integer index to the component descriptor contract.
 */
package com.lansano.wimini.define.component;

public interface IndexedComponentDescriptor extends ComponentDescriptor {
	int getIndex();
}
