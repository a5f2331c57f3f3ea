/*
 * Text-placement helpers that find a vertical baseline for text centred on a point or in a
 * rectangle.
 */
package com.lansano.wimini.util;

import android.graphics.Paint;
import android.graphics.Rect;

public class PaintMetrics {
	public static float getTextBaselineY(int centerY, Paint paint) {
		// Moves the baseline below the centre by half of textSize minus descent; for example,
		// centerY 100, size 40 and descent 8 give 116.
		return centerY + (paint.getTextSize() - paint.descent()) / 2;
	}

	public static float getCenterTextBaselineY(Rect keyRect, Paint paint) {
		return getTextBaselineY(keyRect.centerY(), paint);
	}

	public static float getCenterX(Rect keyRect, Paint paint) {
		return keyRect.centerX();
	}
}
