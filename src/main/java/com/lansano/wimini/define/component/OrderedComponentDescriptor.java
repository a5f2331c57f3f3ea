/*
 * A component descriptor that also reports an integer index.
 */
package com.lansano.wimini.define.component;

public interface OrderedComponentDescriptor extends ComponentDescriptor {
	int getIndex();
}
