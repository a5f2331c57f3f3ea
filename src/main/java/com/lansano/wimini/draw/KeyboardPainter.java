/*
 * Paints keyboard keys, labels, backgrounds and the one-hand and split mode decorations onto a
 * Canvas, taking colors and shapes from the theme held in keyboardStyle. Most key methods first
 * draw a shape through a painter singleton (AlphaRectPainter, BorderedRectPainter,
 * KeyShapePainter, PinRenderer or FrameRectPainter), then draw a label or icon through
 * LabelRenderer. A single static Paint serves both text measuring and direct drawing, and
 * resetPaint returns it to anti-aliased defaults. lockTextSize and unlockTextSize let fitTextWidth
 * reuse one fixed size across several calls. keyboardStyle and appContext must be assigned before
 * drawing, and isPressed chooses the enabled state used by component keys.
 */
package com.lansano.wimini.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.define.component.ComponentDescriptor;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.dimens.CandidateSizes;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.painter.AlphaRectPainter;
import com.lansano.wimini.draw.painter.BackgroundDrawer;
import com.lansano.wimini.draw.painter.BorderedRectPainter;
import com.lansano.wimini.draw.painter.FlatBackgroundPainter;
import com.lansano.wimini.draw.painter.FrameRectPainter;
import com.lansano.wimini.draw.painter.KeyShapePainter;
import com.lansano.wimini.draw.painter.LabelRenderer;
import com.lansano.wimini.draw.painter.PinRenderer;
import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.DepthStyle;
import com.lansano.wimini.draw.style.GridStyle;
import com.lansano.wimini.draw.style.KeyStyle;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.draw.style.KeyboardTheme;
import com.lansano.wimini.draw.style.PinStyle;
import com.lansano.wimini.draw.style.ShadowStyle;
import com.lansano.wimini.util.HandLayout;
import com.lansano.wimini.util.PaintMetrics;

public class KeyboardPainter {
    /**
     * Theme read by nearly every draw method. drawThemeKey is the only method that checks it for
     * null, and in that case it first re-applies the current theme through the theme manager.
     */
    public static KeyboardTheme keyboardStyle;
    /**
     * Used to draw layout backgrounds and to reach KeyboardFactory for the current theme.
     */
    public static Context appContext;
    /**
     * Read only by drawComponentIcon and drawComponentText, which pass it to
     * KeyShapePainter.setEnabled.
     */
    public static boolean isPressed = false;

    /**
     * When true, fitTextWidth measures with the size set by lockTextSize and ignores its own size
     * argument.
     */
    private static boolean textSizeFixed;
    /**
     * Scratch rectangle shared by drawNumberKey, drawCountKey and drawKeyShadow, so its contents
     * are valid only within one call.
     */
    private static final Rect tempRect = new Rect();
    /**
     * Shared Paint for measuring and direct drawing. Because it is static, any method may change
     * its size, color, alpha or shadow before the next caller uses it.
     */
    private static final Paint paint = new Paint();
    /**
     * With CLEAR transfer mode, every pixel this paint covers is erased to transparent, whatever
     * its color.
     */
    private static final Paint clearPaint = new Paint();
    /**
     * Flags captured after anti-aliasing is switched on, so that resetPaint can restore
     * anti-aliasing after Paint.reset.
     */
    private static final int defaultPaintFlags;

    static {
        paint.setAntiAlias(true);
        // Must run after setAntiAlias, or the saved flags would lack anti-aliasing.
        defaultPaintFlags = paint.getFlags();
        clearPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        clearPaint.setColor(0);
    }

    /**
     * Returns size unchanged if the text fits within 95% of key_width, otherwise scales it down in
     * proportion. Example: size 40, key_width 100, text measuring 190 gives 40*100*0.95/190 = 20.
     */
    public static int fitTextSize(String text, int size, int key_width) {
        resetPaint();
        paint.setTextSize(size);
        paint.setTextAlign(Align.CENTER);
        paint.setTypeface(null);
        float tW = paint.measureText(text);
        // Measured width grows linearly with text size, so one proportional step is enough. The
        // int cast truncates, which keeps the result at or below the limit.
        if (tW > key_width * .95)
            size = (int) ((size * key_width * .95) / tW);
        return size;
    }

    /**
     * Returns how many cells of width cell_width the text needs, leaving a margin of max(2,
     * cell_width/10) on each side, capped at cellsAvlb. Null text logs and returns 1.
     */
    public static int cellsForText(String text, int cell_width, int cellsAvlb, float size) {
        int cellsTaken = cellsAvlb;
        if (text == null) {
            Log.i("ERRRORR!!!!!", "gridTaken null");
            return 1;
        }
        resetPaint();
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        float tW = paint.measureText(text);
        // Example: cell_width 50 gives margin 5. With 4 cells available and text 70 wide, the loop
        // checks 40 > 70 (no) and then 90 > 70, so it returns 2.
        int margin = Math.max(2, cell_width / 10);
        // Text wider than the inner width of all available cells gets every available cell.
        if (tW > cell_width * cellsAvlb - (margin * 2))
            return cellsTaken;
        else
            for (int i = 1; i <= cellsAvlb; ++i) {
                // The comparison is strict, so text that exactly fills i cells' inner width moves
                // on to i+1. If no count qualifies, the method falls through to cellsAvlb.
                if (cell_width * i - margin * 2 > tW)
                    return i;
            }
        return cellsTaken;
    }

    /**
     * Widens a key for its text: the measured width plus two fifths of key_width, but never less
     * than key_width. If the text alone is wider than maxWidth, it returns maxWidth.
     */
    public static int fitTextWidth(String text, int key_width, int maxWidth, int size) {
        // Other methods here reset paint, so a locked size holds only if nothing else measures or
        // draws between lockTextSize and this call.
        if (!textSizeFixed) {
            resetPaint();
            paint.setTextAlign(Align.CENTER);
            paint.setTextSize(size);
        }
        float tW = paint.measureText(text);
        // key_width/5 is integer division. Example: key_width 52 gives 10*2 = 20 of padding, and
        // text 80 wide gives 100.
        int width = (int) (key_width / 5 * 2 + tW);
        if (width < key_width)
            return key_width;
        // The cap compares the bare text width tW, not the padded width. A padded result above
        // maxWidth is therefore returned as long as tW itself fits.
        return tW > maxWidth ? maxWidth : width;
    }

    public static void unlockTextSize() {
        textSizeFixed = false;
    }

    /**
     * Sets paint's text size once so that later fitTextWidth calls skip their own reset. Pair it
     * with unlockTextSize.
     */
    public static void lockTextSize(int size) {
        textSizeFixed = true;
        resetPaint();
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(size);
    }

    /**
     * Darkens a strip from 0 to x across the full candidate bar height, using black at alpha 165
     * of 255 (about 65% opaque).
     */
    public static void drawDimOverlay(Canvas canvas, int x) {
        // Paint.reset also clears any shadow layer or transfer mode left on paint by earlier
        // calls.
        paint.reset();
        paint.setColor(Color.argb(165, 0, 0, 0));
        canvas.drawRect(0, 0, x, CandidateSizes.candidateHeight, paint);
    }

    public static void drawPopupBackground(Canvas canvas, int width, int height) {
        BackgroundDrawer.drawColorBackground(canvas, width, height, keyboardStyle.popupBackground);
    }

    /**
     * Passes both the popup and the main background styles, along with the layout, to
     * BackgroundDrawer.
     */
    public static void drawKeyboardLayout(Canvas canvas, int width, int height, KeyboardName layout) {
        BackgroundDrawer.drawBackground(appContext, canvas, width, height, layout,
                keyboardStyle.popupBackground, keyboardStyle.background);
    }

    /**
     * Drawn at padPosition and sized by keyPadding. The split form is two stroked lines; the other
     * form is a disc ringed by dots.
     */
    private static void drawDragHandle(Canvas canvas, int color, boolean split) {
        int radius, small;
        paint.setColor(color);
        if (split) {
            paint.setStrokeWidth(6);
            float sqrt2 = (float) Math.sqrt(2);
            // 3/sqrt(2), about 2.12, is half of the 6-pixel stroke projected onto each axis.
            // Starting the long line this far back along its diagonal covers the joint where the
            // two strokes meet.
            float handle = (float) (3 / sqrt2);
            // The long stroke runs from (keyPadding/2, keyPadding) up and to the right at 45
            // degrees, for a length of keyPadding.
            canvas.drawLine(
                    KeyboardLayoutSizes.padPosition.x + KeyboardLayoutSizes.keyPadding / 2 - handle,
                    KeyboardLayoutSizes.padPosition.y + KeyboardLayoutSizes.keyPadding + handle,
                    KeyboardLayoutSizes.padPosition.x + KeyboardLayoutSizes.keyPadding / 2 + KeyboardLayoutSizes.keyPadding / sqrt2,
                    KeyboardLayoutSizes.padPosition.y + KeyboardLayoutSizes.keyPadding - KeyboardLayoutSizes.keyPadding / sqrt2,
                    paint);
            // A second stroke of half that length runs up and to the left at 45 degrees from the
            // same point.
            canvas.drawLine(
                    KeyboardLayoutSizes.padPosition.x + KeyboardLayoutSizes.keyPadding / 2,
                    KeyboardLayoutSizes.padPosition.y + KeyboardLayoutSizes.keyPadding,
                    KeyboardLayoutSizes.padPosition.x + KeyboardLayoutSizes.keyPadding / 2 - (KeyboardLayoutSizes.keyPadding / 2) / sqrt2,
                    KeyboardLayoutSizes.padPosition.y + KeyboardLayoutSizes.keyPadding - (KeyboardLayoutSizes.keyPadding / 2) / sqrt2,
                    paint);
        } else {
            // The Point is copied so that the offset below does not move the shared padPosition.
            Point handle = new Point(KeyboardLayoutSizes.padPosition);
            radius = KeyboardLayoutSizes.keyPadding;
            small = KeyboardLayoutSizes.keyPadding / 2;
            int color2 = keyboardStyle.popupBackground.color.secondary;
            // Copying paint keeps its flags and settings while giving the dots their own color,
            // popupBackground's secondary.
            Paint paint2 = new Paint(paint);
            paint2.setColor(color2);
            handle.offset(radius / 2, radius / 2);
            // Disc of radius keyPadding/2, centered half a keyPadding right of and below
            // padPosition. Eight dots of radius small/4 follow, one every 45 degrees on its rim,
            // then a center dot of radius small/2.
            canvas.drawCircle(handle.x, handle.y, small, paint);
            canvas.drawCircle(handle.x, handle.y - small, small / 4, paint2);
            canvas.drawCircle((float) handle.x + ((float) (small / Math.sqrt(2))), (float) handle.y - ((float) (small / Math.sqrt(2))), small / 4, paint2);
            canvas.drawCircle(handle.x + small, handle.y, small / 4, paint2);
            canvas.drawCircle((float) handle.x + ((float) (small / Math.sqrt(2))), (float) handle.y + ((float) (small / Math.sqrt(2))), small / 4, paint2);
            canvas.drawCircle(handle.x, handle.y + small, small / 4, paint2);
            canvas.drawCircle((float) handle.x - ((float) (small / Math.sqrt(2))), (float) handle.y + ((float) (small / Math.sqrt(2))), small / 4, paint2);
            canvas.drawCircle(handle.x - small, handle.y, small / 4, paint2);
            canvas.drawCircle((float) handle.x - ((float) (small / Math.sqrt(2))), (float) handle.y - ((float) (small / Math.sqrt(2))), small / 4, paint2);
            canvas.drawCircle(handle.x, handle.y, small / 2, paint2);
        }
    }

    /**
     * The outline alpha is copied from KeyShapePainter so that grid keys fade along with shaped
     * keys.
     */
    public static void drawDefaultKey(Canvas canvas, Rect area) {
        AlphaRectPainter.getInstance().setAlpha(KeyShapePainter.getInstance().getAlpha());
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, area, keyboardStyle.gridStyle);
    }

    /**
     * Draws the characters from start up to end (exclusive) in white. They are centered
     * horizontally on area, and vertically through the baseline from PaintMetrics.
     */
    public static void drawCenteredText(Canvas canvas, Rect area, int size, String text, int start, int end) {
        resetPaint();
        paint.setTextSize(size);
        paint.setTextAlign(Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTypeface(null);
        canvas.drawText(text, start, end, area.centerX(), PaintMetrics.getCenterTextBaselineY(area, paint), paint);
    }

    public static void drawKeyBitmap(Canvas canvas, Rect area, Bitmap keyBitmap) {
        AlphaRectPainter.getInstance().setAlpha(KeyShapePainter.getInstance().getAlpha());
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, area, keyboardStyle.gridStyle);
        // Integer halving centers the bitmap; an odd size lands half a pixel up and to the left.
        // Passing a null paint draws the bitmap's pixels unmodified.
        canvas.drawBitmap(keyBitmap,
                area.centerX() - keyBitmap.getWidth() / 2,
                area.centerY() - keyBitmap.getHeight() / 2,
                null);
    }

    /**
     * Outline shape, with the icon limited to 90% of the key width and drawn in the theme's
     * pressed button text color.
     */
    public static void drawKeyIcon(Canvas canvas, Rect rect, Icon icon, int size) {
        BorderedRectPainter.getInstance().drawOutline(canvas, rect, keyboardStyle.keyboardStyle);
        if (icon != null)
            LabelRenderer.getInstance().setTextSize(size).setMaxWidth(rect.width() * 9 / 10).draw(canvas, rect, icon,
                    keyboardStyle.keyboardStyle.buttonTextColorPressed.primary, null);
    }

    public static void drawIconKey(Canvas canvas, Rect rect, Icon icon, Rect icon_area, Metrics metrics, boolean isCentered) {
        PinStyle style = keyboardStyle.pinStyle;
        // Pin shape inset by the metrics padding. The icon is drawn at 1.25 times the metrics text
        // size (16 gives 20), no wider than icon_area.
        PinRenderer.getInstance().setInsetX(metrics.getPaddingX()).setInsetY(metrics.getPaddingY()).draw(canvas, rect, icon_area, style, isCentered);
        if (icon != null)
            LabelRenderer.getInstance().setTextSize(metrics.getTextSize() * 5 / 4).setMaxWidth(icon_area.width()).draw(canvas, rect, icon, style.textColor.primary, style.textShadow);
    }

    public static void drawStyledIconKey(Canvas canvas, Rect rect, Icon icon, KeyStyleTouchType keyType) {
		// keyType's array index selects the touch-state variant of the style.
		KeyStyle style = keyboardStyle.keyStyles[keyType.getArrayIndex()];
		// Horizontal margin comes from a tenth of the small key height, vertical margin from a
		// tenth of the large one.
		KeyShapePainter.getInstance()
				.setMarginX(KeyHeightSettings.keyHeightSmall / 10)
				.setMarginY(KeyHeightSettings.keyHeightLarge / 10)
				.draw(canvas, rect, style);
		// Icon size tracks the screen's shorter side, for example 1080 / 20 = 54.
		if (icon != null)
			LabelRenderer.getInstance()
					.setTextSize(ScreenInfo.shorterSide / 20)
					.setMaxWidth(rect.width())
					.draw(canvas, rect, icon, style.textColor.primary, style.textShadow);
	}

    /**
     * Gradient outline like drawDefaultKey. The label may use the width minus max(2, width/10), so
     * a 60-pixel key allows 54.
     */
    public static void drawLabelKey(Canvas canvas, Rect rect, String text, int size) {
        AlphaRectPainter.getInstance().setAlpha(KeyShapePainter.getInstance().getAlpha());
        AlphaRectPainter.getInstance().drawGradientOutline(canvas, rect, keyboardStyle.gridStyle);
        if (text != null)
            LabelRenderer.getInstance().setMaxWidth(rect.width() - Math.max(2, rect.width() / 10)).setTextSize(size).draw(
                    canvas,
                    rect,
                    text,
                    keyboardStyle.gridStyle.gridText.primary,
                    null

            );
    }

    /**
     * Full-opacity fill, the main label, then the hint number in the top-left corner. The hint is
     * drawn only when text is not null.
     */
    public static void drawNumberKey(Canvas canvas, Rect rect, String text, int hint, int size) {
        AlphaRectPainter.getInstance().setAlpha(255);

        AlphaRectPainter.getInstance().drawFill(
                canvas,
                rect,
                keyboardStyle.keyboardStyle
        );
  if (text != null) {
            LabelRenderer
                    .getInstance()
                    .setMaxWidth(rect.width() - Math.max(2, rect.height() / 5))
                    .setTextSize(size)
                    .draw(canvas, rect, text, keyboardStyle.keyboardStyle.gridText.primary, null);

            // Corner square with sides of a third of the key height, for example 30 for a 90-pixel
            // key. The hint text is a third of size, so 36 gives 12.
            tempRect.set(rect.left, rect.top, rect.left + rect.height() / 3,
                    rect.top + rect.height() / 3);

            LabelRenderer.getInstance()
                    .setMaxWidth(tempRect.width()).setTextSize(size / 3)
                    .draw(canvas, tempRect, String.valueOf(hint), keyboardStyle.keyboardStyle.gridText.primary, null);
        }

    }

    /**
     * Same pin and sizing as drawIconKey, but for text in the current typeface. The label is laid
     * out over the whole rect and limited to textRect's width.
     */
    public static void drawTextKey(Canvas canvas, Rect rect, String text, Rect textRect, Metrics metrics, boolean isCentered) {
        PinStyle style = keyboardStyle.pinStyle;
        PinRenderer.getInstance().setInsetX(metrics.getPaddingX()).setInsetY(metrics.getPaddingY()).draw(canvas, rect, textRect, style, isCentered);
        if (text != null)
            LabelRenderer.getInstance().setTextSize(metrics.getTextSize() * 5 / 4)
                    .setTypeface(FontManager.currentTypeface)
                    .setMaxWidth(textRect.width())
                    .draw(
                            canvas,
                            rect,
                            text,
                            style.textColor.primary,
                            style.textShadow
                    );
    }


    /**
     * Uses the zoomed pin style with a plain frame. The text uses the metrics text size with no
     * 5/4 scaling.
     */
    public static void drawPlainTextKey(Canvas canvas, Rect rect, String text, Metrics metrics) {
        PinStyle style = keyboardStyle.pinZoomStyle;
        FrameRectPainter.getInstance().drawStyled(canvas, rect, style);
        if (text != null)
            LabelRenderer.getInstance().setTextSize(metrics.getTextSize())
                    .setMaxWidth(rect.width())
                    .draw(
                            canvas,
                            rect,
                            text,
                            style.textColor.primary,
                            style.textShadow
                    );
    }

    /**
     * Styles are looked up by the component's full name first. Without a match, LETTER keys use
     * letterKeyStyles and all other types functionKeyStyles; this method has no third fallback.
     */
    public static void drawComponentLabel(Canvas canvas, Rect rect, String text, KeyStyleTouchType keyType, Metrics metrics, IndexedComponentDescriptor descriptor, boolean centered) {
        if (text != null) {
            KeyStyle[] styles = (KeyStyle[]) keyboardStyle.keyStylesByName.get(descriptor.getFullName()); // May be null
            if (styles == null) {
                if (descriptor.getKeyDrawType() == ComponentDrawType.LETTER)
                    styles = keyboardStyle.letterKeyStyles;
                else
                    styles = keyboardStyle.functionKeyStyles;
            }

            // The text size comes from keyHeightCHalf, not from metrics, and the color is the
            // style's upSideTextColor. Ellipsizing is on only for centered labels.
            KeyStyle style = styles[keyType.getArrayIndex()];
            int marginX = metrics.getPaddingX();
            LabelRenderer.getInstance().setEllipsize(centered).setTextSize(KeyHeightSettings.keyHeightCHalf)
                    .setTypeface(FontManager.currentTypeface)
                    .setMaxWidth(
                            rect.width() - (marginX * 2)
                    )
                    .draw(
                            canvas,
                            rect,
                            text,
                            style.upSideTextColor.primary,
                            null
                    );
        }
    }

    /**
     * Optionally erases the rect to transparent, draws the key shape, then draws the icon. Unlike
     * drawComponentLabel, the fallback has a third branch: types other than LETTER and FUNCTION
     * use otherKeyStyles.
     */
    public static void drawComponentIcon(Canvas canvas, Rect rect, boolean clear, Icon icon, KeyStyleTouchType keyType, Metrics metrics, ComponentDescriptor descriptor) {
        if (clear)
            canvas.drawRect(rect, clearPaint);
        KeyStyle[] styles = (KeyStyle[]) keyboardStyle.keyStylesByName.get(descriptor.getFullName()); // May be null
        if (styles == null) {
            ComponentDrawType drawType = descriptor.getKeyDrawType();
            if (drawType == ComponentDrawType.LETTER)
                styles = keyboardStyle.letterKeyStyles;
            else if (drawType == ComponentDrawType.FUNCTION)
                styles = keyboardStyle.functionKeyStyles;
            else
                styles = keyboardStyle.otherKeyStyles;
        }
        KeyStyle style = styles[keyType.getArrayIndex()];
        int marginX = metrics.getPaddingX();
        int marginY = metrics.getPaddingY();
        // With no frame in the theme, the shape fills the whole rect and the icon's width limit
        // grows to match.
        if (!keyboardStyle.hasFrame) {
            marginX = 0;
            marginY = 0;
        }
        // The two branches differ only in the setEnabled argument, which follows isPressed.
        if(isPressed){
            KeyShapePainter.getInstance().setEnabled(true).setMarginX(marginX).setMarginY(marginY).draw(canvas, rect, style);
        }
        else{
            KeyShapePainter.getInstance().setEnabled(false).setMarginX(marginX).setMarginY(marginY).draw(canvas, rect, style);
        }
        // The icon may use 90% of the inner width. A rect 100 wide with padding 5 gives
        // (100-10)*9/10 = 81.
        if (icon != null)
            LabelRenderer.getInstance().setTextSize(metrics.getTextSize())
                    .setMaxWidth((rect.width() - (marginX * 2)) * 9 / 10)
                    .draw(
                            canvas,
                            rect,
                            icon,
                            style.textColor.primary,
                            style.textShadow
                    );
    }

    /**
     * Text counterpart of drawComponentIcon, with the same style fallback, margins and pressed
     * handling, drawn in the current typeface.
     */
    public static void drawComponentText(Canvas canvas, Rect rect, boolean clear, String text, KeyStyleTouchType keyType, Metrics metrics, ComponentDescriptor descriptor) {
        if (clear)
            canvas.drawRect(rect, clearPaint);
        KeyStyle[] styles = (KeyStyle[]) keyboardStyle.keyStylesByName.get(descriptor.getFullName()); // May be null
        if (styles == null) {
            ComponentDrawType drawType = descriptor.getKeyDrawType();
            if (drawType == ComponentDrawType.LETTER)
                styles = keyboardStyle.letterKeyStyles;
            else if (drawType == ComponentDrawType.FUNCTION)
                styles = keyboardStyle.functionKeyStyles;
            else
                styles = keyboardStyle.otherKeyStyles;
        }
        KeyStyle style = styles[keyType.getArrayIndex()];
        int marginX = metrics.getPaddingX();
        int marginY = metrics.getPaddingY();
        // Margins are zeroed for frameless themes, just as in drawComponentIcon.
        if (!keyboardStyle.hasFrame) {
            marginX = 0;
            marginY = 0;
        }
        if(isPressed){
             KeyShapePainter.getInstance().setEnabled(true).setMarginX(marginX).setMarginY(marginY).draw(canvas, rect, style);
        }
        else KeyShapePainter.getInstance().setEnabled(false).setMarginX(marginX).setMarginY(marginY).draw(canvas, rect, style);
        if (text != null)
            LabelRenderer.getInstance().setTypeface(FontManager.currentTypeface).setTextSize(metrics.getTextSize())
                    .setMaxWidth((rect.width() - (marginX * 2)) * 9 / 10)
                    .draw(
                            canvas,
                            rect,
                            text,
                            style.textColor.primary,
                            style.textShadow
                    );
    }

    /**
     * Does nothing in NORMAL hand mode. Otherwise it draws the panel background in left-hand
     * coordinates and then the mode decorations.
     */
    public static void drawKeyboard(Canvas canvas, KeyboardName layout, boolean split) {
        if (KeyboardLayoutSizes.handType != SingleHandType.NORMAL) {
            resetPaint();
            canvas.save();
            HandLayout.translateForLeftHand(canvas);

            drawKeyboardLayout(canvas, KeyboardLayoutSizes.panelWidth, KeyboardLayoutSizes.panelHeight, layout);
            // Restoring here means the decorations below use untranslated coordinates, except the
            // split guides, which set up their own translation.
            canvas.restore();

            ColorStyle colorStyle;
            // The FLAT_PINK theme takes the decoration color from the first letter style's shape
            // color; all other themes take its text color.
            if (KeyboardFactory.getOrCreate(appContext).getThemeManager().getCurrentTheme() == ThemeType.FLAT_PINK)
                colorStyle = keyboardStyle.letterKeyStyles[0].shapeColor;
            else
                colorStyle = keyboardStyle.letterKeyStyles[0].textColor;

            if (split) {
                canvas.save();
                HandLayout.translateForRightHand(canvas);
                drawSplitGuides(canvas,
                        KeyboardLayoutSizes.keyboardWidth,
                        KeyboardLayoutSizes.keyboardHeight);
                canvas.restore();
            } else {
                drawShiftArrow(canvas, colorStyle.primary);
                drawHandSide(canvas,  colorStyle.primary);
            }
            // The drag handle is drawn last, so it sits on top of the other decorations.
            drawDragHandle(canvas,  colorStyle.primary, split);
        }
    }

    /**
     * Measures only the single character at start, so start must be less than the text length.
     */
    public static int measureTextWidth(String text, int start, int size) {
        resetPaint();
        paint.setTextSize(size);
                paint.setTextAlign(Align.CENTER);
        paint.setTypeface(null);

        return (int) paint.measureText(text, start, start + 1);
    }

    /**
     * Paint.reset would drop anti-aliasing; restoring the saved flags keeps it on.
     */
    private static void resetPaint() {
        paint.reset();
        paint.setFlags(defaultPaintFlags);
    }

    /**
     * A double-headed diagonal arrow on an 8 by 8 grid, with L-shaped heads at the top-left and
     * bottom-right corners. It uses whatever paint state the caller left, apart from the color.
     */
    private static void drawShiftArrow(Canvas canvas, int color) {
        paint.setColor(color);

        final Path path = new Path();
        // Example: deleteKeySize 64 gives a grid of 8, so the arrow fills a 64 by 64 box.
        final float grid = KeyboardLayoutSizes.deleteKeySize * 0.125F;
        final Point offset = KeyboardLayoutSizes.deleteKeyPosition;

        // make entire graphic go along the diagonal
        path.lineTo(0, 4 * grid);
        path.lineTo(grid, 4 * grid);
        path.lineTo(grid, 1.7071f * grid);
        path.lineTo(6.2929f * grid, 7 * grid);
        path.lineTo(4 * grid, 7 * grid);
        path.lineTo(4 * grid, 8 * grid);
        path.lineTo(8 * grid, 8 * grid);
        path.lineTo(8 * grid, 4 * grid);
        path.lineTo(7 * grid, 4 * grid);
        path.lineTo(7 * grid, 6.2929f * grid);
        path.lineTo(1.7071f * grid, grid);
        path.lineTo(4 * grid, grid);
        path.lineTo(4 * grid, 0);
        path.close();

        // The path is built at the origin and only then moved to the delete key position.
        path.offset(offset.x, offset.y);

        canvas.drawPath(path, paint);
    }

    /**
     * Covers the area in white at alpha 191 of 255, draws a 4-pixel blue border, then draws two
     * triangles pointing away from each other beside the keyboard edge.
     */
    public static void drawSplitGuides(Canvas canvas, int width, int height) {
        resetPaint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(191);
        canvas.drawRect(0, 0, width, height, paint);
        resetPaint();
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(4);
        // 4/2 is half the stroke width, so each border line is centered 2 pixels in and its full
        // stroke stays inside the area.
        canvas.drawLine(4 / 2, 0, 4 / 2, height, paint);
        canvas.drawLine(4 / 2, 4 / 2, width - (4f / 2f), 4 / 2, paint);
        canvas.drawLine(width - (4f / 2f), height, width - (4f / 2f), 0, paint);
        canvas.drawLine(width - (4f / 2f), height - (4f / 2f), 4 / 2, height - (4f / 2f), paint);
        float x;
        if (KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND)
            x = KeyboardLayoutSizes.keyboardWidth - 3;
        else if (KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND)
            x = -3;
        else x = 0;
        // The left-pointing triangle's base sits 4 pixels further left, its tip cursorKeySize
        // beyond that, and it spans iconSize centered vertically.
        x -= 4;

        Path arrow = new Path();
        arrow.moveTo(x - KeyboardLayoutSizes.cursorKeySize, KeyboardLayoutSizes.keyboardHeight / 2);
        arrow.lineTo(x, (KeyboardLayoutSizes.keyboardHeight - KeyboardLayoutSizes.iconSize) / 2);
        arrow.lineTo(x, (KeyboardLayoutSizes.keyboardHeight + KeyboardLayoutSizes.iconSize) / 2);
        arrow.close();
        canvas.drawPath(arrow, paint);
        arrow.reset();
        // Only the two single-hand types move x. For any other hand type, the right-pointing
        // triangle reuses the first triangle's x.
        if (KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND)
            x = KeyboardLayoutSizes.keyboardWidth + 3;
        else if (KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND)
            x = 3;
        arrow.moveTo(x + KeyboardLayoutSizes.cursorKeySize, KeyboardLayoutSizes.keyboardHeight / 2);
        arrow.lineTo(x, (KeyboardLayoutSizes.keyboardHeight - KeyboardLayoutSizes.iconSize) / 2);
        arrow.lineTo(x, (KeyboardLayoutSizes.keyboardHeight + KeyboardLayoutSizes.iconSize) / 2);
        // This path is not closed, but filling a path closes its contours, so it still draws as a
        // solid triangle.
        canvas.drawPath(arrow, paint);
    }

    /**
     * Flat background in the keyboard style. The null check covers only the case where no theme
     * has been applied yet.
     */
    public static void drawThemeKey(Canvas canvas, Rect area) {
        if (keyboardStyle == null) {

            final ThemeType themeType = KeyboardFactory.getOrCreate(appContext).getThemeManager().getCurrentTheme();
            KeyboardFactory.getOrCreate(appContext).getThemeManager().setTheme(themeType);
        }

        FlatBackgroundPainter.drawBackground(canvas, area, keyboardStyle.keyboardStyle);
    }

    /**
     * Like drawKeyBitmap, but with a gradient fill instead of an outline.
     */
    public static void drawBitmapKey(Canvas canvas, Rect area, Bitmap keyBitmap) {
        AlphaRectPainter.getInstance().setAlpha(KeyShapePainter.getInstance().getAlpha());
        AlphaRectPainter.getInstance().drawGradientFill(canvas, area, keyboardStyle.gridStyle);
        canvas.drawBitmap(keyBitmap,
                area.centerX() - keyBitmap.getWidth() / 2,
                area.centerY() - keyBitmap.getHeight() / 2,
                null);
    }

    /**
     * Fill counterpart of drawKeyIcon, drawn in the normal rather than the pressed button text
     * color.
     */
    public static void drawIconKeyAlt(Canvas canvas, Rect rect, Icon icon, int size) {
        BorderedRectPainter.getInstance().drawFill(canvas, rect, keyboardStyle.keyboardStyle);
        if (icon != null)
            LabelRenderer.getInstance().setTextSize(size).setMaxWidth(rect.width() * 9 / 10).draw(canvas, rect, icon,
                    keyboardStyle.keyboardStyle.buttonTextColorNormal.primary, null);
    }

    /**
     * Fill counterpart of drawLabelKey, with the same width limit and grid text color.
     */
    public static void drawTextKeyAlt(Canvas canvas, Rect rect, String text, int size) {
        AlphaRectPainter.getInstance().setAlpha(KeyShapePainter.getInstance().getAlpha());
        AlphaRectPainter.getInstance().drawGradientFill(
                canvas,
                rect,
                keyboardStyle.gridStyle
        );
        if (text != null)
            LabelRenderer.getInstance().setMaxWidth(rect.width() - Math.max(2, rect.width() / 10)).setTextSize(size).draw(
                    canvas,
                    rect,
                    text,
                    keyboardStyle.gridStyle.gridText.primary,
                    null
            );
    }

    /**
     * Outline counterpart of drawNumberKey: same label sizes and a top-left corner square, showing
     * the count.
     */
    public static void drawCountKey(Canvas canvas, Rect area, String text, int count, int size) {
        AlphaRectPainter.getInstance().setAlpha(255);

        AlphaRectPainter.getInstance().drawOutline(
                canvas,
                area,
                keyboardStyle.keyboardStyle
        );

        if (text != null) {
            LabelRenderer
                    .getInstance()
                    .setMaxWidth(area.width() - Math.max(2, area.height() / 5))
                    .setTextSize(size)
                    .draw(canvas, area, text, keyboardStyle.keyboardStyle.gridText.primary, null);

            // Draw the count in the top-left corner
            tempRect.set(area.left, area.top, area.left + area.height() / 3,
                    area.top + area.height() / 3);

            LabelRenderer.getInstance()
                    .setMaxWidth(tempRect.width()).setTextSize(size / 3)
                    .draw(canvas, tempRect, String.valueOf(count), keyboardStyle.keyboardStyle.gridText.primary, null);
        }
    }

    /**
     * A triangle in a cursorKeySize by iconSize box at the cursor key position. LEFTHAND points it
     * right, RIGHTHAND points it left, and any other type leaves the path empty, so nothing is
     * drawn.
     */
    private static void drawHandSide(Canvas canvas, int color) {
        paint.setColor(color);

        final Path path = new Path();

        int w = KeyboardLayoutSizes.cursorKeySize;
        int h = KeyboardLayoutSizes.iconSize;
        Point offset = KeyboardLayoutSizes.cursorKeyPosition;

        if (KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND) {
            path.lineTo(0, h);
            // h/2 is integer division, so an odd icon height puts the tip half a pixel high.
            path.lineTo(w, h / 2);
        }
        if (KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND) {
            path.moveTo(0, h / 2);
            path.lineTo(w, 0);
            path.lineTo(w, h);
        }
        path.close();
        path.offset(offset.x, offset.y);

        canvas.drawPath(path, paint);
    }

    public static void drawKeyOutline(Canvas canvas, Rect area) {
        // Draws the flat dividers with the keyboard style, around the given area.
        FlatBackgroundPainter.drawDividers(canvas, area, keyboardStyle.keyboardStyle);
    }

    /**
     * Full-opacity fill with one label and no corner text.
     */
    public static void drawStringKey(Canvas canvas, Rect area, String text, int size) {
        AlphaRectPainter.getInstance().setAlpha(255);
        AlphaRectPainter.getInstance().drawFill(
                canvas,
                area,
                keyboardStyle.keyboardStyle
        );
        if (text != null) {
            LabelRenderer
                    .getInstance()
                    .setMaxWidth(area.width() - Math.max(2, area.height() / 5))
                    .setTextSize(size)
                    .draw(canvas, area, text, keyboardStyle.keyboardStyle.gridText.primary, null);
        }
    }

    /**
     * Sets no alpha, so the fill uses whatever alpha AlphaRectPainter was given last.
     */
    public static void drawKeyFrame(Canvas canvas, Rect area) {
        AlphaRectPainter.getInstance().drawFill(
                canvas,
                area,
                keyboardStyle.keyboardStyle
        );
    }

    /**
     * Outline counterpart of drawStringKey.
     */
    public static void drawPressedTextKey(Canvas canvas, Rect area, String text, int size) {
        AlphaRectPainter.getInstance().setAlpha(255);

        AlphaRectPainter.getInstance().drawOutline(
                canvas,
                area,
                keyboardStyle.keyboardStyle
        );

        if (text != null) {
            LabelRenderer
                    .getInstance()
                    .setMaxWidth(area.width() - Math.max(2, area.height() / 5))
                    .setTextSize(size)
                    .draw(canvas, area, text, keyboardStyle.keyboardStyle.gridText.primary, null);
        }

    }

    /**
     * Draws a rectangle slightly larger than the key in the grid outline color, under an optional
     * drop shadow.
     */
    public static void drawKeyShadow(Canvas canvas, Rect rect) {
        GridStyle gridStyle = keyboardStyle.gridStyle;
        resetPaint();
        ShadowStyle shadowStyle = gridStyle.shadow;
        if (shadowStyle != null) {
            final DepthStyle depth = shadowStyle.depth;
            final float uiScale = ScreenInfo.uiScale;
            final float dx, dy, r;
            // A relative depth scales its own dx, dy and radius. Otherwise the single value sets a
            // vertical offset and a blur radius. Example: value -2 at uiScale 1.5 gives dy -3 and
            // radius 3.
            if (depth.relative) {
                dx = uiScale * depth.dx;
                dy = uiScale * depth.dy;
                r = uiScale * depth.radius;
            } else {
                dx = 0;
                dy = uiScale * depth.value;
                r = Math.abs(uiScale * depth.value);
            }
            paint.setShadowLayer(r, dx, dy, shadowStyle.color.primary);
        }

        tempRect.set(rect);

        final int stroke_padding;
        // A positive grid width becomes at least 1 pixel. Example: 0.5 at scale 1.5 is 0.75,
        // raised to 1; 2 at scale 3 gives 6.
        if (gridStyle.width > 0)
            stroke_padding = (int) Math.max(1.f, ScreenInfo.uiScale * gridStyle.width);
        else
            stroke_padding = 0;
        // A negative inset grows the rectangle by the stroke padding on every side.
        tempRect.inset(-stroke_padding, -stroke_padding);

        paint.setColor(gridStyle.outline.primary);

        // setColor overwrites alpha, so the alpha must be set afterwards.
        paint.setAlpha(KeyShapePainter.getInstance().getAlpha());

        canvas.drawRect(tempRect, paint);
    }

    /**
     * Text counterpart of drawKeyIcon, using the outline shape and the pressed text color.
     */
    public static void drawIconTextKey(Canvas canvas, Rect rect, String text, int size) {
        BorderedRectPainter.getInstance().drawOutline(canvas, rect, keyboardStyle.keyboardStyle);
        if (text != null)
            LabelRenderer.getInstance().setTextSize(size).setMaxWidth(rect.width() * 9 / 10).draw(canvas, rect, text,
                    keyboardStyle.keyboardStyle.buttonTextColorPressed.primary,
                    null
            );
    }

    /**
     * Erases the area to transparent pixels.
     */
    public static void drawClearRect(Canvas canvas, Rect area) {
        canvas.drawRect(area, clearPaint);
    }

    /**
     * Text counterpart of drawIconKeyAlt, using the fill shape and the normal text color.
     */
    public static void drawIconLabelKey(Canvas canvas, Rect rect, String text, int size) {
        BorderedRectPainter.getInstance().drawFill(canvas, rect, keyboardStyle.keyboardStyle);
        if (text != null)
            LabelRenderer.getInstance().setTextSize(size).setMaxWidth(rect.width() * 9 / 10).draw(
                    canvas,
                    rect,
                    text,
                    keyboardStyle.keyboardStyle.buttonTextColorNormal.primary,
                    null
            );
    }

    public static void drawWhiteRect(Canvas canvas, Rect rect) {
        // The reset removes any shadow layer or alpha left by drawKeyShadow, so the rectangle is
        // plain opaque white.
        resetPaint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
    }

}
