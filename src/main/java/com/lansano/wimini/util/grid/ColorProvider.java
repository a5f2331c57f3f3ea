/*
 * Supplies the color ScrollController fills its scrollbar with.
 */
package com.lansano.wimini.util.grid;

public interface ColorProvider {
	int getColor();
}
