/*
 * Combines KeyComponent and SizeRefreshable with the rectangles and touch center a key uses for
 * hit testing and drawing.
 */
package com.lansano.wimini.input.pin;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;

public interface KeyRegions extends KeyComponent, SizeRefreshable {
	
	/**
	 * A single Rect instance shared by every implementation of this interface.
	 */
	public static final Rect sharedRect = new Rect();
	
	Rect getKeyTouchRegion();
	
	int getTouchCenterX();
	int getTouchCenterY();
	
	Rect getPinRegion();
	Rect getKeySideRegion(SlideDirection dir);
	Rect getKeyDrawRegion();
	
	boolean contains(int x, int y);
	
}
