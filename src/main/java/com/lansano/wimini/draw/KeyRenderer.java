/*
 * Draws single keyboard cells and keys onto a Canvas using static style defaults set up once in
 * the static block. Grid cells get a gradient outline from AlphaRectPainter, or a gradient fill
 * for focus overlays, followed by a centered bitmap or a text label. Full keys get a shape from
 * KeyShapePainter, styled by the KeyStyle that the touch type selects, with a label drawn on top.
 * All methods go through the painter singletons and reuse the static tempRect and shadowPaint
 * rather than allocating them for each draw.
 */
package com.lansano.wimini.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.component.ComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.painter.AlphaRectPainter;
import com.lansano.wimini.draw.painter.KeyShapePainter;
import com.lansano.wimini.draw.painter.LabelRenderer;
import com.lansano.wimini.draw.style.BackgroundStyleType;
import com.lansano.wimini.draw.style.BackgroundStyle;
import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.KeyboardStyle;
import com.lansano.wimini.draw.style.GridStyle;
import com.lansano.wimini.draw.style.KeyShape;
import com.lansano.wimini.draw.style.KeyStyle;
import com.lansano.wimini.draw.style.KeyStyleTouchType;

/**
 * 一小方格
 * @see GridStyle
 */
public class KeyRenderer {

    /**
     * Grid colours shared by every grid-cell and overlay method here; each ColorStyle is set to a
     * single primary colour with hasSecond false.
     */
    public static final GridStyle defaultStyle = new GridStyle();
    public static final BackgroundStyle backgroundStyle = new BackgroundStyle();
    /**
     * Indexed by KeyStyleTouchType.getArrayIndex(), so that index must be 0 or 1.
     */
    public static final KeyStyle[] keyStyles = new KeyStyle[2];

    //一些重复使用的临时变量
    public static final RectF tempRect = new RectF();
    /**
     * Reset on each drawRoundShadow call so that settings from an earlier call don't carry over.
     */
    public static final Paint shadowPaint = new Paint();
    private static final int shadowColor = Color.parseColor("#616161");
    private static final int lightColor = Color.parseColor("#EEEEEE");
    static {

        defaultStyle.gridLine.hasSecond = false;
        defaultStyle.gridLine.primary = Color.parseColor("#8E8F91");

        defaultStyle.gridInNormal.hasSecond = false;
        defaultStyle.gridInNormal.primary = Color.parseColor("#F9F9FA");

        defaultStyle.gridInPressed.hasSecond = false;
        defaultStyle.gridInPressed.primary = Color.parseColor("#BAC2C7");

        defaultStyle.gridText.hasSecond = false;
        defaultStyle.gridText.primary = Color.parseColor("#403E40");

        keyStyles[0] = new KeyStyle();
        keyStyles[0].shape = KeyShape.RECT;
        keyStyles[0].shapeColor.hasSecond = false;
        keyStyles[0].shapeColor.primary = Color.parseColor("#ECEFF1");
        keyStyles[0].textColor.hasSecond = false;
        keyStyles[0].textColor.primary = Color.parseColor("#37474F");
        keyStyles[0].upSideTextColor.hasSecond = false;
        keyStyles[0].upSideTextColor.primary = Color.parseColor("#37474F");

        // Built with copy() of entry 0; the next line then changes only its shape colour.
        keyStyles[1] = keyStyles[0].copy();
        keyStyles[1].shapeColor.primary = Color.parseColor("#80CBC4");

        backgroundStyle.type = BackgroundStyleType.COLOR;
        backgroundStyle.color = new ColorStyle();
        backgroundStyle.color.hasSecond = false;
        backgroundStyle.color.primary = Color.parseColor("#EEEEEE");

    }

    public static void drawRoundShadow(Canvas canvas, float r, int width, int height, int rr) {
        tempRect.set(0, 0, width, height);
        // Insetting by the shadow radius rr keeps the blur inside width x height. For example,
        // width 100 and rr 4 give a rect from 4 to 96, and its shadow spreads back out toward
        // 0..100.
        tempRect.inset(rr, rr);
        shadowPaint.reset();
        shadowPaint.setShadowLayer(rr, 0, 0, shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The fill colour comes from the theme currently loaded into KeyboardPainter, so a theme
        // must be loaded before this runs.
        KeyboardStyle candidateStyle = KeyboardPainter.keyboardStyle.keyboardStyle;
        shadowPaint.setColor(candidateStyle.background.primary);
        canvas.drawRoundRect(tempRect, r, r, shadowPaint);
    }

    /***
     * @param canvas
     * @param keyBounds 整个单元格的边界
     */
    public static void drawBackground(Canvas canvas, Rect keyBounds) {
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, keyBounds, defaultStyle);
    }

    public static void drawBackgroundWithBitmap(Canvas canvas, Rect keyBounds, Bitmap icon) {
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, keyBounds, defaultStyle);
        // Integer halving centers the bitmap: bounds 0..100 and a 30px icon give a left edge of
        // 50-15=35.
        canvas.drawBitmap(icon, keyBounds.centerX()-icon.getWidth()/2, keyBounds.centerY()-icon.getHeight()/2, null);
    }

    public static void drawBackgroundWithText(Canvas canvas, Rect keyBounds, String text, int iconSize) {
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, keyBounds, defaultStyle);
        if (text != null) {
            // For example, width 100 leaves 100-10=90 pixels for the text, and width 15 leaves
            // 15-max(2,1)=13.
            LabelRenderer.getInstance()
                    .setMaxWidth(keyBounds.width()- Math.max(2, keyBounds.width()/10))//留出左右边距最少1像素
                    .setTextSize(iconSize).draw(canvas, keyBounds, text, defaultStyle.gridText.primary, null);
        }
    }

    /**
     * 根据当前metrics 绘制按键形状, 在上面绘制一个icon.*/
    public static void drawKeyWithIcon(Canvas canvas, Rect keyBounds, boolean drawBackground, Icon icon, KeyStyleTouchType clickType, Metrics metrics, ComponentDescriptor key) {
        // Optionally clears the cell through KeyboardPainter before the shape is drawn over it.
        if (drawBackground) {
            KeyboardPainter.drawClearRect(canvas, keyBounds);
        }
        final KeyStyle keyStyle = keyStyles[clickType.getArrayIndex()];
        final int paddingX = metrics.getPaddingX();
        final int paddingY = metrics.getPaddingY();

        // The shape is inset by the metrics padding on each axis and is drawn before the label, so
        // the label lands on top of it.
        KeyShapePainter.getInstance()
                .setEnabled(false)
                .setMarginX(paddingX)
                .setMarginY(paddingY)
                .draw(canvas, keyBounds, keyStyle);
        if (icon != null) {
            // Label width is (width - 2*paddingX)*9/10. For example, width 100 and padding 5 give
            // 90*9/10=81 pixels.
            LabelRenderer.getInstance()
                    .setTextSize(metrics.getTextSize())
                    .setMaxWidth((keyBounds.width()- paddingX*2)*9/10)
                    .draw(canvas, keyBounds, icon, keyStyle.textColor.primary, keyStyle.textShadow);
        }
    }

    /**
     * 根据当前metrics 绘制按键形状, 在上面绘制一段text.*/
    public static void drawKeyWithText(Canvas canvas, Rect keyBounds, boolean drawBackground, String text, KeyStyleTouchType clickType, Metrics metrics, ComponentDescriptor key) {
        if (drawBackground) {
            KeyboardPainter.drawClearRect(canvas, keyBounds);
        }
        // Same steps as drawKeyWithIcon, but with a String label; a null text draws only the
        // shape.
        final KeyStyle keyStyle = keyStyles[clickType.getArrayIndex()];
        final int paddingX = metrics.getPaddingX();
        final int paddingY = metrics.getPaddingY();

        KeyShapePainter.getInstance()
                .setEnabled(false)
                .setMarginX(paddingX)
                .setMarginY(paddingY)
                .draw(canvas, keyBounds, keyStyle);
        if (text != null) {
            LabelRenderer.getInstance()
                    .setTextSize(metrics.getTextSize())
                    .setMaxWidth((keyBounds.width()- paddingX*2)*9/10)
                    .draw(canvas, keyBounds, text, keyStyle.textColor.primary, keyStyle.textShadow);
        }
    }

    public static void drawBitmapOverlay(Canvas canvas, Rect focusBounds, Bitmap icon) {
        // Fills the focus bounds instead of outlining them, then centers the bitmap the same way
        // drawBackgroundWithBitmap does.
        AlphaRectPainter.getInstance().drawGradientFill(canvas, focusBounds, defaultStyle);
        canvas.drawBitmap(icon, focusBounds.centerX()-icon.getWidth()/2, focusBounds.centerY()-icon.getHeight()/2, null);
    }

    public static void drawTextOverlay(Canvas canvas, Rect focusBounds, String text, int iconSize) {
        AlphaRectPainter.getInstance().drawGradientFill(canvas, focusBounds, defaultStyle);
        // A null text leaves only the fill; the width limit is computed as in
        // drawBackgroundWithText.
        if (text != null) {
            LabelRenderer.getInstance()
                    .setMaxWidth(focusBounds.width()- Math.max(2, focusBounds.width()/10))//留出左右边距最少1像素
                    .setTextSize(iconSize)
                    .draw(canvas, focusBounds, text, defaultStyle.gridText.primary, null);
        }
    }



}
