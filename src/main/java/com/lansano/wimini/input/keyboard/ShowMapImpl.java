/*
 * ShowMap built from any descriptor array, working like DefaultShowMap: the array is kept for
 * getShowArray and copied into a HashSet for contains lookups.
 */
package com.lansano.wimini.input.keyboard;

import java.util.Arrays;
import java.util.HashSet;

import com.lansano.wimini.define.component.IndexedComponentDescriptor;

public class ShowMapImpl implements ShowMap {
	private IndexedComponentDescriptor[] showArray;

	/**
	 * Filled once in the constructor, so later edits to showArray do not reach it; a null array
	 * makes Arrays.asList throw NullPointerException.
	 */
	private HashSet keySet;

	public ShowMapImpl(IndexedComponentDescriptor[] showArray) {
		this.showArray = showArray;
		keySet = new HashSet(Arrays.asList(showArray));
	}

	public boolean contains(IndexedComponentDescriptor keyName) {
		return keySet.contains(keyName);
	}

	public IndexedComponentDescriptor[] getShowArray() {
		return showArray;
	}
}
