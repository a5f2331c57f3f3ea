/*
 * Draws one rectangle filled with a solid color or a top-to-bottom two-color gradient, outlines it
 * with a one-pixel stroke, and applies the caller-set alpha to both. getInstance hands out one
 * shared instance. Each public draw method stores the canvas and bounds in fields, runs
 * drawBorderedRect and then clears those fields. Every draw method except drawGradientFill resets
 * the paint first. The methods differ only in which style colors they pass; the gradient shader is
 * cached in fields and rebuilt only when its colors or height change.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.GridStyle;
import com.lansano.wimini.draw.style.KeyboardStyle;

public class AlphaRectPainter {

	static final private AlphaRectPainter INSTANCE = new AlphaRectPainter();

	public static AlphaRectPainter getInstance() {
		// Clears any canvas or bounds left from an earlier draw; alpha is not touched here, so a
		// value set before keeps applying to later draws.
		INSTANCE.release();
		return INSTANCE;
	}

	private Paint paint = new Paint();
	/**
	 * Paint.reset clears all flags, so resetPaint puts back these flags, captured just after
	 * anti-aliasing was turned on.
	 */
	private final int defaultFlags;

	private Canvas canvas;
	private Rect bounds;
	private LinearGradient gradient;
	private float gradientHeight;
	private int gradientStart;
	private int gradientEnd;

	private Rect tmpRect = new Rect();

	/**
	 * Opacity from 0 to 255, applied to both the fill and the stroke; release never resets it.
	 */
	public int alpha = 0xFF;

	private AlphaRectPainter() {
		paint.setAntiAlias(true);
		defaultFlags = paint.getFlags();
	}

	private void applyFill(float H, ColorStyle colorStyle) {
		if (colorStyle.hasSecond) {
			updateGradient(colorStyle.primary, colorStyle.secondary, H);
			paint.setShader(gradient);
		} else {
			paint.setColor(colorStyle.primary);
		}
	}

	private void updateGradient(int upColor, int downColor, float H) {
		// Rebuilds when there is no shader yet, when either color differs, or when the height
		// differs by 1 or more; a cached height of 40 is reused for 40.6 but rebuilt for 41.
		if (gradient == null || upColor != gradientStart || downColor != gradientEnd
				|| !(Math.abs(H - gradientHeight) < 1.0f)) {
			// rebuild the vertical gradient only when colors or height changed
			gradient = new LinearGradient(0, 0, 0, H, upColor, downColor, Shader.TileMode.CLAMP);
			gradientHeight = H;
			gradientStart = upColor;
			gradientEnd = downColor;
		}
	}

	private void drawBorderedRect(ColorStyle fillStyle, ColorStyle lineStyle) {
		canvas.save();

		Rect clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		int x = clipRect.left;
		int y = clipRect.top;
		// After the shift the rectangle starts at the origin, so a gradient running from y 0 to H
		// lines up with its top and bottom edges; bounds (10,20,110,60) become (0,0,100,40) with a
		// gradient over 0..40.
		canvas.translate(x, y);
		clipRect.offset(-x, -y);

		// apply clipping
		canvas.clipRect(clipRect);

		// draw filling
		applyFill(clipRect.height(), fillStyle);
		paint.setStyle(Style.FILL);
		// Set after the shader, so alpha also fades a gradient fill.
		paint.setAlpha(alpha);
		canvas.drawRect(clipRect, paint);

		// draw bordered line
		resetPaint();
		// The paint was reset first so the fill shader cannot tint the line; the stroke is
		// centered on the edges, so the outer half of each line falls outside the clip and is cut
		// off.
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(lineStyle.primary);
		paint.setAlpha(alpha);
		canvas.drawRect(clipRect, paint);

		// Undoes both the translation and the clip, leaving the caller's canvas state as it was.
		canvas.restore();
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void drawFill(Canvas canvas, Rect bounds, KeyboardStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;

		resetPaint();
		drawBorderedRect(style.gridInNormal, style.gridLine);
		release();
	}

	public void drawGradientFill(Canvas canvas, Rect bounds, GridStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;

		// The paint is not reset here, so the fill pass starts from the state left by the previous
		// call's stroke pass.
		drawBorderedRect(style.gridInPressed, style.gridLine);
		release();
	}

	protected void release() {
		canvas = null;
		bounds = null;
	}

	public void drawOutline(Canvas canvas, Rect bounds, KeyboardStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;

		resetPaint();
		drawBorderedRect(style.gridInPressed, style.gridLine);
		release();
	}

	public void drawGradientOutline(Canvas canvas, Rect bounds, GridStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;

		resetPaint();
		drawBorderedRect(style.gridInNormal, style.gridLine);
		release();
	}

	protected void resetPaint() {
		paint.reset();
		paint.setFlags(defaultFlags);
	}
}
