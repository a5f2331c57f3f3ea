/*
 * Draws one line of text, or an icon's string, centered in a rectangle, with an optional drop
 * shadow and a width limit. One shared instance holds the settings for a single draw. getInstance
 * clears them, the chained setters fill them in, and a draw call resets the single Paint, applies
 * color and shadow, then shrinks or truncates the text to maxWidth before drawing it. Each draw
 * clears the settings again, so a configuration applies to one draw only.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.draw.FontManager;
import com.lansano.wimini.draw.style.DepthStyle;
import com.lansano.wimini.draw.style.ShadowStyle;
import com.lansano.wimini.util.PaintMetrics;

public class LabelRenderer {

    private static final LabelRenderer instance = new LabelRenderer();

    private final Paint paint;
    /**
     * Flags captured right after enabling anti-aliasing, reapplied after every Paint.reset() so
     * anti-aliasing survives the reset.
     */
    private final int defaultFlags;
    private Canvas canvas;
    private Rect bounds;
    private Typeface typeface;
    private int textSize;
    private boolean ellipsize;
    /**
     * Integer.MAX_VALUE means no width limit; clearState restores it.
     */
    private int maxWidth = Integer.MAX_VALUE;

    private LabelRenderer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        defaultFlags = paint.getFlags();
    }

    public static LabelRenderer getInstance() {
        instance.clearState();
        return instance;
    }

    /**
     * Shrinks the size in proportion to maxWidth, but not below half the requested size, and the
     * paint keeps that reduced size for drawing. If the text still overflows, the string is cut
     * and an ellipsis appended. Example: size 20, maxWidth 100, 40 characters measuring 400 gives
     * max(5, 10) = 10; if that measures 200, then count = 40*100/200 = 20, so the first 19
     * characters plus the ellipsis are drawn.
     */
    private String ellipsizeText(int size, String text) {
        paint.setTextSize(size);
        float current = paint.measureText(text);
        if (current > maxWidth) {
            float fittedSize = Math.max((float) (maxWidth * size) / current, size / 2);
            paint.setTextSize(fittedSize);
            current = paint.measureText(text);
            if (current <= maxWidth)
                return text;
            // Assumes every character has the same width at the reduced size; one of the counted
            // slots is given up for the ellipsis.
            int count = (int) ((text.length() * maxWidth) / current);
            if (count > 1) {
                text = text.substring(0, count - 1) + "\u2026";
            } else {
                text = "\u2026";
            }
        }
        return text;
    }

    /**
     * Both branches set the paint's text size as a side effect, so ellipsize decides whether
     * overflowing text is truncated or only scaled down.
     */
    private void drawLabel(String text) {
        if (ellipsize) {
            text = ellipsizeText(textSize, text);
        } else {
            fitTextSize(textSize, text);
        }

        canvas.drawText(text,
                PaintMetrics.getCenterX(bounds, paint),
                PaintMetrics.getCenterTextBaselineY(bounds, paint), paint);
    }

    /**
     * Scales by maxWidth over the measured width, with no lower bound and no truncation. For
     * example, size 30, text 300 wide and maxWidth 150 gives size 15.
     */
    private void fitTextSize(int size, String text) {
        paint.setTextSize(size);
        float current = paint.measureText(text);
        if (current > maxWidth)
            paint.setTextSize((float) (maxWidth * size) / current);
    }

    public LabelRenderer setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public LabelRenderer setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public LabelRenderer setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    /**
     * After resetPaint applies any typeface given to setTypeface, this overload replaces it with
     * FontManager.calibriTypeface, so the icon's string is drawn in that font.
     */
    public void draw(Canvas canvas, Rect bounds, Icon icon, int color, ShadowStyle shadow) {
        this.canvas = canvas;
        this.bounds = bounds;

        resetPaint();

        paint.setTypeface(FontManager.calibriTypeface);
        paint.setColor(color);


        if (shadow != null) {
            float dx = 0, dy = 0, radius = 0;
            final DepthStyle depth = shadow.depth;
            // Relative depth supplies the x and y offsets and the blur radius separately.
            // Otherwise a single value sets a vertical offset, and its absolute value becomes the
            // blur radius, so a negative value lifts the shadow while the blur stays positive. All
            // values are multiplied by ScreenInfo.uiScale.
            if (depth.relative) {
                dx = ScreenInfo.uiScale * depth.dx;
                dy = ScreenInfo.uiScale * depth.dy;
                radius = ScreenInfo.uiScale * depth.radius;
            } else {
                dy = ScreenInfo.uiScale * depth.value;
                radius = Math.abs(ScreenInfo.uiScale * depth.value);
            }

            paint.setShadowLayer(radius, dx, dy, shadow.color.primary);
        }

        drawLabel(icon.getString());
        clearState();
    }

    public void draw(Canvas canvas, Rect bounds, String text, int color, ShadowStyle shadow) {
        this.canvas = canvas;
        this.bounds = bounds;

        resetPaint();

        paint.setColor(color);



        // Same shadow derivation as the icon overload; here the typeface from setTypeface stays in
        // effect.
        if (shadow != null) {
            float dx = 0, dy = 0, radius = 0;
            final DepthStyle depth = shadow.depth;
            if (depth.relative) {
                dx = ScreenInfo.uiScale * depth.dx;
                dy = ScreenInfo.uiScale * depth.dy;
                radius = ScreenInfo.uiScale * depth.radius;
            } else {
                dy = ScreenInfo.uiScale * depth.value;
                radius = Math.abs(ScreenInfo.uiScale * depth.value);
            }

            paint.setShadowLayer(radius, dx, dy, shadow.color.primary);
        }
        drawLabel(text);
        clearState();
    }

    public LabelRenderer setMaxWidth(int width) {
        maxWidth = width;
        return this;
    }

    /**
     * Also drops the canvas and rectangle references, so the shared instance holds no drawing
     * target between draws.
     */
    protected void clearState() {
        canvas = null;
        bounds = null;
        typeface = null;
        textSize = 0;
        ellipsize = false;
        maxWidth = Integer.MAX_VALUE;
    }

    /**
     * Paint.reset() also clears the previous draw's shadow layer. Center alignment makes the x
     * coordinate passed to drawText the middle of the text.
     */
    protected void resetPaint() {
        paint.reset();
        paint.setFlags(defaultFlags);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
    }


}
