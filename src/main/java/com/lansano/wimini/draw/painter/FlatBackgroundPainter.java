/*
 * Paints a background rectangle and the two horizontal divider lines at its top and bottom edges.
 * Colors come from a KeyboardStyle. The paint and the cached gradient are static and shared by
 * every call. Each call resets the paint before drawing.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.KeyboardStyle;

public class FlatBackgroundPainter {
	static private Paint paint = new Paint();
	static private final int defaultFlags;
	static {
		paint.setAntiAlias(true);
		defaultFlags = paint.getFlags();
	}

	private static void resetPaint() {
		paint.reset();
		paint.setFlags(defaultFlags);
	}

	private static LinearGradient gradient;
	private static float gradientHeight;
	private static int gradientStart;
	private static int gradientEnd;

	private static void updateGradient(int upColor, int downColor, float H) {
		// The gradient spans canvas y 0 to the given height and is rebuilt only when a color
		// changes or the height moves by 1 or more.
		if (gradient == null || upColor != gradientStart || downColor != gradientEnd
				|| !(Math.abs(H - gradientHeight) < 1.0f)) {
			// rebuild the vertical gradient only when colors or height changed
			gradient = new LinearGradient(0, 0, 0, H, upColor, downColor, Shader.TileMode.CLAMP);
			gradientHeight = H;
			gradientStart = upColor;
			gradientEnd = downColor;
		}
	}

	public static void drawBackground(Canvas canvas, Rect bounds, KeyboardStyle style) {
		resetPaint();
		ColorStyle color = style.background;
		if (color.hasSecond) {
			updateGradient(color.primary, color.secondary, bounds.height());
			paint.setShader(gradient);
			canvas.drawRect(bounds, paint);
		} else {
			paint.setColor(color.primary);
			canvas.drawRect(bounds, paint);
		}
	}

	public static void drawDividers(Canvas canvas, Rect bounds, KeyboardStyle style) {
		resetPaint();
		// Lines use the reset paint's default fill style and a 1-pixel width.
		paint.setStrokeWidth(1f);

		paint.setColor(style.upLine.primary);
		// The top divider lies along bounds.top and the bottom divider along bounds.bottom, each
		// in its own color.
		canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, paint);

		paint.setColor(style.downLine.primary);
		canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.bottom, paint);
	}
}
