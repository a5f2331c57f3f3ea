package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.style.DepthStyle;
import com.lansano.wimini.draw.style.KeyStyle;

/**
 * Singleton that draws one key shape in layers: shadow pass, outline band, inline band, then fill.
 * Canvas, bounds, style and margins last for one draw call only.
 */
public class KeyShapePainter {
	static final private KeyShapePainter INSTANCE = new KeyShapePainter();

	public static KeyShapePainter getInstance() {
		// release also zeroes the margins, so setMarginX/Y must be chained after getInstance, e.g.
		// getInstance().setMarginX(2).setMarginY(3).draw(...).
		INSTANCE.release();
		return INSTANCE;
	}

	private KeyStyle style;
	private Canvas canvas;
	private Rect bounds;
	private int marginY;
	private int marginX;
	private LinearGradient gradient;
	private float gradientHeight;
	private int gradientStart;
	private int gradientEnd;

	private boolean enabled = false;
	/**
	 * Range 0..255. It is applied to every pass and kept across draws; release does not clear it.
	 */
	public int alpha = 0xFF;

	private final RectF shapeRect = new RectF();
	private final RectF tmpRect = new RectF();
	private final RectF insetRect = new RectF();
	private final Path path = new Path();

	private final Paint paint = new Paint();
	private final int defaultFlags;

	private KeyShapePainter() {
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

	/**
	 * Besides restoring anti-aliasing, the reset clears any shader and shadow layer left by the
	 * previous pass.
	 */
	private void preparePaint() {
		paint.reset();
		paint.setFlags(defaultFlags);
		paint.setColor(style.outlineColor.primary);
		paint.setAlpha(alpha);
	}

	private void computeShapeRect() {
		// shapeRect is bounds shrunk by marginX horizontally and marginY vertically
		shapeRect.set(bounds.left + marginX, bounds.top + marginY, bounds.right - marginX, bounds.bottom - marginY);
	}

	private void drawRoundRect() {
		RectF clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		float x = clipRect.left;
		float y = clipRect.top;
		canvas.translate(x, y);
		clipRect.offset(-x, -y);
		// shapeRect was computed in the original coordinates, so it must move with the origin. It
		// stays shifted after return, and the next draw recomputes it.
		shapeRect.offset(-x, -y);

		// apply clipping
		canvas.clipRect(clipRect);

		// This first pass uses the outline-color paint from draw() and carries the shadow. Later
		// passes go through preparePaint, which removes it.
		applyShadow();
		// Example: roundRadius 4 at dpScale 2 gives 8px.
		float R = ScreenInfo.dpScale * style.roundRadius;
		canvas.drawRoundRect(shapeRect, R, R, paint);

		// Scaled widths never drop below 1px, e.g. 0.3 at uiScale 2 gives 0.6 and becomes 1.
		// Whether a band is drawn still depends on the unscaled width being > 0.
		final float outlineWidth = Math.max(1f, style.outlineWidth * ScreenInfo.uiScale);
		final float inlineWidth = Math.max(1f, style.inlineWidth * ScreenInfo.uiScale);

		preparePaint();
		insetRect.set(shapeRect);
		paint.setStyle(Style.FILL);
		if (style.outlineWidth > 0) {
			// draw filling border by outline color
			paint.setColor(style.outlineColor.primary);
			paint.setAlpha(alpha);
			// Drawn filled. Later layers cover its interior, leaving an outlineWidth band visible.
			canvas.drawRoundRect(insetRect, R, R, paint);
			// reduce rect by outlineWidth, to set rect for inline draw
			insetRect.inset(outlineWidth, outlineWidth);
			// Shrinks the radius with the inset so the corners stay concentric: R 8 with outline 2
			// leaves 6.
			R -= outlineWidth;
		}

		if (style.inlineWidth > 0) {
			// draw filling border by inline color
			paint.setColor(style.inlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawRoundRect(insetRect, R, R, paint);
			// reduce rect by inlineWidth, to fill hole
			insetRect.inset(inlineWidth, inlineWidth);
			R -= inlineWidth;
		}

		// draw filling hole by key fill color
		preparePaint();
		paint.setStyle(Style.FILL);
		// Uses the full shape height, and the shader starts at y=0, the top of bounds, not at the
		// inset hole.
		applyFill(shapeRect.height());
		paint.setAlpha(alpha);
		canvas.drawRoundRect(insetRect, R, R, paint);
	}

	private void applyShadow() {
		if (style.shapeShadow != null) {
			DepthStyle o = style.shapeShadow.depth;
			float dx, dy, r;
			// Relative depth scales dx, dy and blur separately. Otherwise it is a straight
			// vertical drop with blur equal to its size: value -2 at uiScale 1.5 gives dy -3 and r
			// 3.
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

	private void drawRectShape() {
		RectF clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		float x = clipRect.left;
		float y = clipRect.top;
		canvas.translate(x, y);
		clipRect.offset(-x, -y);
		shapeRect.offset(-x, -y);

		// apply clipping
		canvas.clipRect(clipRect);
		applyShadow();
		canvas.drawRect(shapeRect, paint);

		final float outlineWidth = Math.max(1f, style.outlineWidth * ScreenInfo.uiScale);
		final float inlineWidth = Math.max(1f, style.inlineWidth * ScreenInfo.uiScale);

		preparePaint();
		insetRect.set(shapeRect);
		paint.setStyle(Style.FILL);
		if (style.outlineWidth > 0) {
			// draw filling border by outline color
			paint.setColor(style.outlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawRect(insetRect, paint);
			// reduce rect by outlineWidth, to set rect for inline draw
			insetRect.inset(outlineWidth, outlineWidth);
		}

		if (style.inlineWidth > 0) {
			// draw filling border by inline color
			paint.setColor(style.inlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawRect(insetRect, paint);
			// reduce rect by inlineWidth, to fill hole
			insetRect.inset(inlineWidth, inlineWidth);
		}

		// draw filling hole by key fill color
		preparePaint();
		paint.setStyle(Style.FILL);
		applyFill(shapeRect.height());
		paint.setAlpha(alpha);
		canvas.drawRect(insetRect, paint);
	}

	private void drawHexagon() {
		RectF clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		float x = clipRect.left;
		float y = clipRect.top;
		canvas.translate(x, y);
		clipRect.offset(-x, -y);
		shapeRect.offset(-x, -y);

		// Hexagon with the top-right and bottom-left corners cut by 8px, not multiplied by any
		// screen scale. At (0,0) with w=100, h=60:
		// (0,0),(92,0),(100,8),(100,60),(8,60),(0,52),(0,0), then retraces to (92,0).
		path.reset();
		final float w = shapeRect.width();
		final float h = shapeRect.height();
		final float dx = shapeRect.left;
		final float dy = shapeRect.top;
		x = dx;
		y = dy;
		path.moveTo(x, y);
		// 180 I
		x += w - 8 * 1f;
		y = dy;
		path.lineTo(x, y);
		// 90 I
		x += 8 * 1f;
		y += 8 * 1f;
		path.lineTo(x, y);
		// 270 I
		x += 0;
		y = dy + h;
		path.lineTo(x, y);
		// 180 II
		x -= w - 8 * 1f;
		y -= 0;
		path.lineTo(x, y);
		// 90 II
		x -= 8 * 1f;
		y -= 8 * 1f;
		path.lineTo(x, y);
		// 270 II
		x -= 0;
		y -= h - 8 * 1f;
		path.lineTo(x, y);
		// to close path
		x += w - 8 * 1f;
		y = dy;
		path.lineTo(x, y);

		// apply clipping
		canvas.clipRect(clipRect);

		applyShadow();
		canvas.drawPath(path, paint);

		// draw border lines
		preparePaint();
		final float outlineWidth = Math.max(1f, style.outlineWidth * ScreenInfo.uiScale);
		final float inlineWidth = Math.max(1f, style.inlineWidth * ScreenInfo.uiScale);
		if (style.outlineWidth > 0) {
			// draw filling border by outline color
			paint.setStrokeWidth(2 * (outlineWidth + inlineWidth));
			paint.setStyle(Style.STROKE);
			paint.setColor(style.outlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawPath(path, paint);
		}

		if (style.inlineWidth > 0) {
			// draw filling border by inline color
			paint.setStrokeWidth(2 * inlineWidth);
			paint.setStyle(Style.STROKE);
			paint.setColor(style.inlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawPath(path, paint);
		}

		// draw filling hole by key fill color
		preparePaint();
		paint.setStyle(Style.FILL);
		applyFill(shapeRect.height());
		paint.setAlpha(alpha);
		canvas.drawPath(path, paint);
	}

	private void drawOctagon() {
		RectF clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		float x = clipRect.left;
		float y = clipRect.top;
		canvas.translate(x, y);
		clipRect.offset(-x, -y);
		shapeRect.offset(-x, -y);

		// Octagon with every corner cut by 8px; the cuts only fit when w and h are at least 16. At
		// (0,0) with w=100, h=60: (8,0),(92,0),(100,8),(100,52),(92,60),(8,60),(0,52),(0,8),(8,0),
		// then retraces to (92,0).
		path.reset();
		final float w = shapeRect.width();
		final float h = shapeRect.height();
		final float dx = shapeRect.left;
		final float dy = shapeRect.top;
		x = dx + 8;
		y = dy;
		path.moveTo(x, y);
		// 180 I
		x += w - 2 * 8;
		y = dy;
		path.lineTo(x, y);
		// 70 ~ 135 I
		x += 8;
		y += 8;
		path.lineTo(x, y);
		// 90 ~ 270 I
		x += 0;
		y = dy + h - 8;
		path.lineTo(x, y);
		// 225 ~ 315 I
		x -= 8;
		y = dy + h;
		path.lineTo(x, y);
		// 180 II
		x -= w - 2 * 8;
		y = dy + h;
		path.lineTo(x, y);
		// 135 ~ 225 II
		x -= 8;
		y -= 8;
		path.lineTo(x, y);
		// 90 ~ 270 II
		x -= 0;
		y = dy + 8;
		path.lineTo(x, y);
		x = dx + 8;
		y = dy;
		path.lineTo(x, y);
		// to close path
		x = dx + 8 + w - 2 * 8;
		y = dy;
		path.lineTo(x, y);

		// apply clipping
		canvas.clipRect(clipRect);

		applyShadow();
		canvas.drawPath(path, paint);

		// draw border lines
		preparePaint();
		final float outlineWidth = Math.max(1f, style.outlineWidth * ScreenInfo.uiScale);
		final float inlineWidth = Math.max(1f, style.inlineWidth * ScreenInfo.uiScale);
		if (style.outlineWidth > 0) {
			// draw filling border by outline color
			paint.setStrokeWidth(2 * (outlineWidth + inlineWidth));
			paint.setStyle(Style.STROKE);
			paint.setColor(style.outlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawPath(path, paint);
		}

		if (style.inlineWidth > 0) {
			// draw filling border by inline color
			paint.setStrokeWidth(2 * inlineWidth);
			paint.setStyle(Style.STROKE);
			paint.setColor(style.inlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawPath(path, paint);
		}

		// draw filling hole by key fill color
		preparePaint();
		paint.setStyle(Style.FILL);
		applyFill(shapeRect.height());
		paint.setAlpha(alpha);
		canvas.drawPath(path, paint);
	}

	private void drawCircle() {
		RectF clipRect = tmpRect;
		clipRect.set(bounds);

		// set canvas origin and translate clip rect bounds
		float x = clipRect.left;
		float y = clipRect.top;
		canvas.translate(x, y);
		clipRect.offset(-x, -y);
		shapeRect.offset(-x, -y);

		x = 0.5f * (shapeRect.left + shapeRect.right);
		y = 0.5f * (shapeRect.top + shapeRect.bottom);
		// Centred on the shape, with half the shorter side as radius: a 92x48 shape gives r=24.
		// The bands stroke outside the circle as with the polygons.
		float r = 0.5f * Math.min(shapeRect.width(), shapeRect.height());

		// apply clipping
		canvas.clipRect(clipRect);
		applyShadow();
		canvas.drawCircle(x, y, r, paint);

		// draw border lines
		preparePaint();

		final float outlineWidth = Math.max(1f, style.outlineWidth * ScreenInfo.uiScale);
		final float inlineWidth = Math.max(1f, style.inlineWidth * ScreenInfo.uiScale);
		if (style.outlineWidth > 0) {
			// draw filling border by outline color
			paint.setStrokeWidth(2 * (outlineWidth + inlineWidth));
			paint.setStyle(Style.STROKE);
			paint.setColor(style.outlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawCircle(x, y, r, paint);
		}

		if (style.inlineWidth > 0) {
			// draw filling border by inline color
			paint.setStrokeWidth(2 * inlineWidth);
			paint.setStyle(Style.STROKE);
			paint.setColor(style.inlineColor.primary);
			paint.setAlpha(alpha);
			canvas.drawCircle(x, y, r, paint);
		}

		// draw filling hole by key fill color
		preparePaint();
		paint.setStyle(Style.FILL);
		applyFill(shapeRect.height());
		paint.setAlpha(alpha);
		canvas.drawCircle(x, y, r, paint);
	}

	public KeyShapePainter setMarginY(int marginY) {
		this.marginY = marginY;
		return this;
	}

	public KeyShapePainter setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public void draw(Canvas canvas, Rect rect, KeyStyle style) {
		this.style = style;
		this.canvas = canvas;
		this.bounds = rect;
		// Needs bounds set first. It is recomputed on every draw because the shape methods shift
		// shapeRect.
		computeShapeRect();
		// Save, so that restore undoes the translation and clip made by the shape method.
		canvas.save();
		paint.setAlpha(alpha);
		preparePaint();
		// A shape not listed draws nothing, but the canvas is still restored and the state
		// released.
		switch (style.shape) {
		case RECT:
			drawRectShape();
			break;
		case ROUND_RECT:
			drawRoundRect();
			break;
		case HEXAGON:
			drawHexagon();
			break;
		case OCTAGON:
			drawOctagon();
			break;
		case CIRCLE:
			drawCircle();
			break;
		}
		canvas.restore();
		release();
	}

	public KeyShapePainter setMarginX(int marginX) {
		this.marginX = marginX;
		return this;
	}

	protected void release() {
		canvas = null;
		bounds = null;
		style = null;
		marginX = 0;
		marginY = 0;
	}

	public int getAlpha() {
		return alpha;
	}
}
