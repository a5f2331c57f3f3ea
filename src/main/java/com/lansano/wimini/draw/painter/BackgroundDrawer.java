/*
 * Paints a width × height background from a BackgroundStyle. A picture style scales the bitmap to
 * cover the area and centers it, and a color style gives a solid fill or a top-to-bottom gradient.
 * Any other type, or a picture style passed to drawColorBackground, gives white. The paint, matrix
 * and cached gradient are static and shared by every call, so overlapping calls would overwrite
 * each other's state. Each call saves the canvas, clips it to the area and restores it at the end.
 */
package com.lansano.wimini.draw.painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.draw.BitmapLoader;
import com.lansano.wimini.draw.style.BackgroundStyle;
import com.lansano.wimini.draw.style.BackgroundStyleType;
import com.lansano.wimini.draw.style.ColorStyle;

public class BackgroundDrawer {
	private static Paint paint = new Paint();
	/**
	 * SRC_OVER blends the bitmap's own transparency over whatever is already on the canvas.
	 */
	private static final PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
	final private static Matrix matrix = new Matrix();
	private final static int defaultFlags;
	static {
		paint.setAntiAlias(true);
		// Flags captured after enabling anti-aliasing, restored by resetPaint because Paint.reset
		// clears them.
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
		// The shader is rebuilt only for new colors or for a height that differs by 1 or more;
		// otherwise the cached one is reused.
		if (gradient == null || upColor != gradientStart || downColor != gradientEnd
				|| !(Math.abs(H - gradientHeight) < 1.0f)) {
			// rebuild the vertical gradient only when colors or height changed
			gradient = new LinearGradient(0, 0, 0, H, upColor, downColor, Shader.TileMode.CLAMP);
			gradientHeight = H;
			gradientStart = upColor;
			gradientEnd = downColor;
		}
	}

	public static void drawBackground(Context context, Canvas canvas, final int width, final int height,
			KeyboardName type, BackgroundStyle defaultBgStyle, BackgroundStyle bgStyle) {
		canvas.save();
		// clip to the drawing area
		canvas.clipRect(0, 0, width, height);
		resetPaint();

		if (bgStyle.type == BackgroundStyleType.PIC) {
			// If this returns null nothing is drawn, and the area keeps its earlier contents.
			Bitmap bitmap = BitmapLoader.loadCachedBitmap(context, bgStyle.picPath);
			if (bitmap != null) {
				paint.setXfermode(srcOverMode);
				matrix.reset();
				final int w = bitmap.getWidth();
				final int h = bitmap.getHeight();
				final float dx;
				final float dy;
				final float fx;
				final float fy;
				// Compares aspect ratios by cross-multiplying, which avoids division. With an area
				// of 1080×400 and a bitmap of 800×200, 320000 > 216000, so the scale is 400/200 =
				// 2. The scaled width is 1600 and dx is −260, so 260 px are cut off on each side.
				if (w * height > width * h) {
					// to scale height and center in X
					fx = fy = (float) height / (float) h;
					dx = (width - w * fx) * 0.5f;
					dy = 0;
				} else {
					// to scale width and center in Y
					fx = fy = (float) width / (float) w;
					dx = 0;
					dy = (height - h * fy) * 0.5f;
				}

				// The scale is set first and the translation is applied after it, so the offsets
				// are in canvas pixels, not bitmap pixels.
				matrix.setScale(fx, fy);
				// Offsets are rounded to whole pixels by adding 0.5 and truncating toward zero.
				matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
				canvas.drawBitmap(bitmap, matrix, paint);
			}
		} else if (bgStyle.type == BackgroundStyleType.COLOR) {
			ColorStyle color = bgStyle.color;
			if (color.hasSecond) {
				updateGradient(color.primary, color.secondary, height);
				// Starts from a plain paint so only the shader decides the fill color.
				resetPaint();
				paint.setShader(gradient);
				canvas.drawRect(0, 0, width, height, paint);
			} else {
				// Mode.SRC replaces the pixels inside the clip, alpha included, instead of
				// blending over them.
				canvas.drawColor(bgStyle.color.primary, Mode.SRC);
			}
		} else {
			canvas.drawColor(Color.WHITE, Mode.SRC);
		}
		canvas.restore();
	}

	/**
	 * Same color and gradient handling as drawBackground without the picture branch, so a picture
	 * style falls through to white here.
	 */
	public static void drawColorBackground(Canvas canvas, final int width, final int height, BackgroundStyle bgStyle) {
		resetPaint();
		canvas.save();
		canvas.clipRect(0, 0, width, height);
		if (bgStyle.type == BackgroundStyleType.COLOR) {
			ColorStyle color = bgStyle.color;
			if (color.hasSecond) {
				updateGradient(color.primary, color.secondary, height);
				resetPaint();
				paint.setShader(gradient);
				canvas.drawRect(0, 0, width, height, paint);
			} else {
				canvas.drawColor(bgStyle.color.primary, Mode.SRC);
			}
		} else {
			canvas.drawColor(Color.WHITE, Mode.SRC);
		}
		canvas.restore();
	}
}
