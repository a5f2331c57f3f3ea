/*
 * Decides key visibility: contains tests one descriptor, and getShowArray lists the shown ones.
 */
package com.lansano.wimini.input.keyboard;

import com.lansano.wimini.define.component.IndexedComponentDescriptor;

/**
 * 用于决定键盘的哪些按键应该show或hide。
 */

public interface ShowMap {
	/**
	 * 判断指定按键是否显示（true为显示）
	 */
	public boolean contains(IndexedComponentDescriptor keyName);

	/**
	 * In DefaultShowMap and ShowMapImpl this holds the same descriptors that contains accepts, in
	 * insertion order.
	 */
	public IndexedComponentDescriptor[] getShowArray();
}
