/*
 * Classifies a swipe by its length and main direction, taking the minimum swipe length from the
 * symbol height.
 */
package com.lansano.wimini.util;

import com.lansano.wimini.dimens.SymbolSizes;
import com.lansano.wimini.define.SlideDirection;

public class SlideUtils {

	public static int distanceBetween(int x1, int y1, int x2, int y2) {
		int xOffset = x1 - x2;
		int yOffset = y1 - y2;
		// Euclidean length rounded to the nearest int; for example, (0,0) to (3,4) gives 5.
		return (int) Math.round(Math.sqrt(xOffset * xOffset + yOffset * yOffset));
	}

	public static SlideDirection slideDirection(int beginX, int beginY, int endX, int endY,
												boolean sharpCorner) {
		int xOffset = endX - beginX;
		int yOffset = endY - beginY;

		int minSlideDistance = SymbolSizes.symbolHeight;
		// sharpCorner raises the threshold by half, so a height of 40 gives 60; any shorter swipe
		// returns NO_DIRECTION.
		int slideDistance = sharpCorner ? minSlideDistance * 3 / 2 : minSlideDistance;
		if (distanceBetween(beginX, beginY, endX, endY) < slideDistance)
			return SlideDirection.NO_DIRECTION;

		// The larger axis decides. A tie such as (30, 30) or (-30, 30) counts as vertical, and a
		// positive y offset means DOWN.
		return Math.abs(xOffset) > Math.abs(yOffset) ? (xOffset > 0 ? SlideDirection.RIGHT
				: SlideDirection.LEFT) : (yOffset > 0 ? SlideDirection.DOWN : SlideDirection.UP);
	}

}
