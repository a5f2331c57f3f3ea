/*
 * Draws one rectangle filled with a solid color or a top-to-bottom two-color gradient and outlined
 * with a one-pixel stroke. The colors come from the button colors of a KeyboardStyle. getInstance
 * hands out a single shared instance. Each public draw method stores the canvas and bounds in
 * fields, resets the paint, runs drawBorderedRect and clears the fields again. The fill shader is
 * cached and rebuilt only when its colors or height change.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.KeyboardStyle;

public class BorderedRectPainter {

	static final private BorderedRectPainter INSTANCE = new BorderedRectPainter();

	public static BorderedRectPainter getInstance() {
		// Clears any canvas or bounds kept from an earlier call before the instance is reused.
		INSTANCE.release();
		return INSTANCE;
	}

	private Paint paint = new Paint();
	private final int defaultFlags;

	private Canvas canvas;
	private Rect bounds;
	private LinearGradient gradient;
	private float gradientHeight;
	private int gradientStart;
	private int gradientEnd;

	private Rect tmpRect = new Rect();

	private BorderedRectPainter() {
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
		// Reuses the cached shader unless a color changed or the height moved by 1 or more.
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
		// Moving the origin to the rectangle's corner makes the gradient, built from y 0 to the
		// height, match the rectangle's edges.
		canvas.translate(x, y);
		clipRect.offset(-x, -y);

		// apply clipping
		canvas.clipRect(clipRect);

		// draw filling
		applyFill(clipRect.height(), fillStyle);
		paint.setStyle(Style.FILL);
		canvas.drawRect(clipRect, paint);

		// draw bordered line
		resetPaint();
		// The stroke is centered on the rectangle's edges, so its outer half lies outside the clip
		// and is cut off.
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(lineStyle.primary);
		canvas.drawRect(clipRect, paint);

		canvas.restore();
	}

	public void drawFill(Canvas canvas, Rect bounds, KeyboardStyle style) {
		this.canvas = canvas;
		this.bounds = bounds;

		resetPaint();
		// Fill uses the normal button color; drawOutline below differs only in using the pressed
		// color.
		drawBorderedRect(style.buttonColorNormal, style.buttonOutLine);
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
		drawBorderedRect(style.buttonColorPressed, style.buttonOutLine);
		release();
	}

	protected void resetPaint() {
		paint.reset();
		paint.setFlags(defaultFlags);
	}
}
