/*
 * Draws one rectangle that is widened by insetX on both sides and raised by insetY at the top,
 * with an optional drop shadow. It is filled with the PinStyle shape color, either solid or as a
 * top-to-bottom gradient. getInstance hands out one shared instance. drawStyled stores the canvas,
 * bounds and style in fields, resets the paint, runs drawFrame and clears the fields again.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.style.DepthStyle;
import com.lansano.wimini.draw.style.PinStyle;

public class FrameRectPainter {
	final private static FrameRectPainter INSTANCE = new FrameRectPainter();

	public static FrameRectPainter getInstance() {
		// Drops any canvas, bounds and style left from an earlier call.
		INSTANCE.release();
		return INSTANCE;
	}

	private Canvas canvas;
	private Rect bounds;
	private PinStyle style;
	private LinearGradient gradient;
	private float gradientHeight;
	private int gradientStart;
	private int gradientEnd;

	/**
	 * Growth in pixels; drawFrame truncates both values to int before use.
	 */
	float insetX = 4;
	float insetY = 8;
	private Rect tmpRect = new Rect();

	private Paint paint = new Paint();
	private final int defaultFlags;

	private FrameRectPainter() {
		paint.setAntiAlias(true);
		defaultFlags = paint.getFlags();

	}

	private void applyFill(float H) {
		if (style.shapeColor.hasSecond) {
			updateGradient(style.shapeColor.primary, style.shapeColor.secondary, H);
			paint.setShader(gradient);
		} else {
			paint.setColor(style.shapeColor.primary);
		}
		applyShadow();
	}

	private void updateGradient(int upColor, int downColor, float H) {
		if (gradient == null || upColor != gradientStart || downColor != gradientEnd
				|| !(Math.abs(H - gradientHeight) < 1.0f)) {
			// rebuild the vertical gradient only when colors or height changed
			gradient = new LinearGradient(0, 0, 0, H, upColor, downColor, Shader.TileMode.CLAMP);
			gradientHeight = H;
			gradientStart = upColor;
			gradientEnd = downColor;
		}
	}

	private void applyShadow() {
		if (style.shapeShadow != null) {
			DepthStyle o = style.shapeShadow.depth;
			float dx, dy, r;
			// Relative depths scale dx, dy and radius by uiScale. Otherwise the shadow shifts only
			// vertically, and its blur radius equals the size of the shift. For example, value −2
			// with uiScale 1.5 gives dy −3 and radius 3.
			if (o.relative) {
				dx = o.dx * ScreenInfo.uiScale;
				dy = o.dy * ScreenInfo.uiScale;
				r = o.radius * ScreenInfo.uiScale;
			} else {
				dx = 0f;
				dy = o.value * ScreenInfo.uiScale;
				r = Math.abs(o.value * ScreenInfo.uiScale);
			}
			paint.setShadowLayer(r, dx, dy, style.shapeShadow.color.primary);
		}
	}

	private void drawFrame() {
		canvas.save();
		// enlarge bounds by insetX on both sides and insetY on top
		Rect r = tmpRect;
		// Bounds (10,20,110,60) become (6,12,114,60), with the bottom edge unchanged.
		r.set(bounds.left - (int) insetX, bounds.top - (int) insetY, bounds.right + (int) insetX, bounds.bottom);
		// set canvas origin and translate clip rect bounds
		int x = r.left;
		int y = r.top;
		// No clip is set here, so the shadow can reach outside the rectangle.
		canvas.translate(x, y);
		r.offset(-x, -y);
		// The first pass draws the rectangle in the reset paint's default color with the shadow.
		applyShadow();
		canvas.drawRect(r, paint);
		resetPaint();
		// The second pass repaints the same rectangle with the shape fill; applyFill also sets the
		// shadow again.
		applyFill(r.height());
		canvas.drawRect(r, paint);
		canvas.restore();
	}

	public void drawStyled(Canvas canvas, Rect bounds, PinStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;
		this.style = style;
		resetPaint();
		drawFrame();
		release();
	}

	protected void release() {
		canvas = null;
		bounds = null;
		style = null;
	}

	protected void resetPaint() {
		paint.reset();
		paint.setFlags(defaultFlags);
	}
}
