/*
 * Paints the background shape of a pin around a target rectangle in one of five shapes: the GOOGLE
 * tall rounded box, a ZOOM bubble with an optional connector, a plain rectangle, a rounded box
 * with a downward triangle, or a teardrop circle. Callers take the shared instance from
 * getInstance, optionally set insets on it, and then call draw. draw stores its arguments in
 * fields, dispatches on style.shape and clears them afterwards. Each shape method builds a RectF
 * in screen pixels, moves the canvas to its top-left and shifts the rect to the origin. It then
 * paints twice: once with the style's shadow layer, and again after resetPaint with a solid fill
 * or a cached vertical gradient.
 */
package com.lansano.wimini.draw.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.style.DepthStyle;
import com.lansano.wimini.draw.style.PinStyle;

/**
 * Draws the background of a pin in one of several shapes.
 */

public class PinRenderer {

    private static final PinRenderer instance = new PinRenderer();




    /**
     * A hundredth of the screen's width and height, read once when the single instance is built,
     * used as padding around the target.
     */
    final float marginX = ScreenInfo.screenWidth / 100;
    final float marginY = ScreenInfo.screenHeight / 100;
    private final RectF rect = new RectF();
    private final RectF innerRect = new RectF();
    private final RectF arcRect = new RectF();
    private final Path path = new Path();
    /**
     * Flags captured after enabling anti-aliasing, reapplied after each Paint.reset().
     */
    private final int defaultFlags;




    /**
     * Last gradient built, with the colors and height it was built for; kept across draws so it is
     * rebuilt only when one of them changes.
     */
    private LinearGradient gradient;
    private float gradientHeight;
    private int gradientStartColor;
    private int gradientEndColor;

    /**
     * Per-draw arguments set by draw and cleared afterwards; filled decides whether the ZOOM shape
     * adds its connector.
     */
    private Canvas canvas;
    private Paint paint;
    private Rect targetRect;
    private Rect containerRect;
    private PinStyle style;
    private boolean filled;
    /**
     * insetY is read by the GOOGLE and ZOOM shapes, insetX only by ZOOM. Both are set after
     * getInstance and return to zero after each draw.
     */
    private int insetY;
    private int insetX;

    private PinRenderer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        filled = false;
        defaultFlags = paint.getFlags();
    }





    /**
     * Clears leftover settings before returning the one shared instance, so insets must be set on
     * the object returned here.
     */
    public static PinRenderer getInstance() {
        instance.clearState();
        return instance;
    }





    /**
     * A second color selects a top-to-bottom gradient spanning height in the translated
     * coordinates, whose origin is the shape's top; otherwise the primary color fills solidly.
     */
    private void applyFill(float height) {
        if (style.shapeColor.hasSecond) {
            updateGradient(style.shapeColor.primary, style.shapeColor.secondary, height);
            paint.setShader(gradient);
        } else {
            paint.setColor(style.shapeColor.primary);
        }
    }

    private void updateGradient(int startColor, int endColor, float height) {
        // A height within 1 pixel of the cached one reuses the gradient. For example, cached 120
        // and requested 120.6 keeps it, while 121 builds a new one.
        final boolean isOutdated = gradient == null || startColor != gradientStartColor
                || endColor != gradientEndColor
                || !(Math.abs(height - gradientHeight) < 1);
        if (isOutdated) {
            gradient = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
            gradientHeight = height;
            gradientStartColor = startColor;
            gradientEndColor = endColor;
        }
    }

    private void clearState() {
        canvas = null;
        targetRect = null;
        containerRect = null;
        style = null;
        filled = false;
        insetY = 0;
        insetX = 0;
    }

    /**
     * GOOGLE shape: a rounded box starting marginY above the target. It extends below the target
     * by the container height minus insetY plus marginY, and is drawn 80 pixels higher, with
     * corner radius style.width in dp.
     */
    private void drawGoogle() {
        final RectF rect = this.rect;
        rect.set(targetRect.left, targetRect.top - marginY, targetRect.right, targetRect.bottom + containerRect.height() - insetY + marginY);

        // Despite their names these hold the rect's left and top. The canvas is translated there
        // and the rect moved to the origin, so the gradient, which starts at y 0, lines up with
        // the shape's top.
        final float width = rect.left;
        final float height = rect.top;
        rect.offset(-width, -height);


        canvas.save();
        canvas.translate(width, height - 80);

        final float radius = ScreenInfo.dpScale * style.width;
        final float baseHeight = rect.height();

        // The first pass draws with the default paint color plus the shadow. The second pass,
        // after resetPaint has removed the shadow, covers the same shape with the fill, leaving
        // only the shadow showing around it.
        applyShadow();

        canvas.drawRoundRect(rect, radius, radius, paint);

        resetPaint();

        applyFill(baseHeight);

        canvas.drawRoundRect(rect, radius, radius, paint);

        canvas.restore();
    }


    /**
     * Relative depth gives offsets and blur separately; otherwise one value sets a vertical offset
     * and an absolute blur radius. All values scale with ScreenInfo.uiScale, and without a
     * shapeShadow no shadow layer is set.
     */
    private void applyShadow() {
        if (style.shapeShadow != null) {
            float dx = 0, dy = 0, radius = 0;
            final DepthStyle depth = style.shapeShadow.depth;

            if (depth.relative) {
                dx = ScreenInfo.uiScale * depth.dx;
                dy = ScreenInfo.uiScale * depth.dy;
                radius = ScreenInfo.uiScale * depth.radius;
            } else {
                dy = ScreenInfo.uiScale * depth.value;
                radius = Math.abs(ScreenInfo.uiScale * depth.value);
            }

            paint.setShadowLayer(radius, dx, dy, style.shapeShadow.color.primary);

        }
    }


    /**
     * Rounded box widened by marginX on both sides and raised by marginY, drawn 10 pixels higher,
     * with a triangle 30 pixels wide and 30 tall hanging from its bottom center.
     */
    private void drawRoundRectPointer() {

        RectF rect = this.rect;
        rect.set(targetRect.left - marginX, targetRect.top - marginY, targetRect.right + marginX, targetRect.bottom);

        final float width = rect.left;
        final float height = rect.top;
        rect.offset(-width, -height);

        canvas.save();
        canvas.translate(width, height - 10);

        final float radius = ScreenInfo.dpScale * style.width;
        final float endDown = rect.centerX();

        applyShadow();
        canvas.drawRoundRect(rect, radius, radius, paint);

        resetPaint();

        // The gradient height includes the triangle's 30 pixels, so the colors also run through
        // the tip.
        applyFill(rect.height() + 30);

        canvas.drawRoundRect(rect, radius, radius, paint);


        path.reset();
        final Path path = this.path;


        // small triangle pointing down below the rounded rect
        path.moveTo(endDown - 15, rect.bottom);
        path.lineTo(endDown, rect.bottom + 30);
        path.lineTo(endDown + 15, rect.bottom);
        path.lineTo(endDown - 15, rect.bottom);
        canvas.drawPath(path, paint);

        canvas.restore();
    }


    /**
     * Teardrop: two quadratic curves run from the rect's left middle down to a tip at the target's
     * bottom center and back up to the right middle. A half arc across the rect's top forms the
     * round head.
     */
    private void drawCircle() {

        canvas.save();

        path.reset();
        final Path path = this.path;
        final RectF rect = this.rect;
        // Three margins wider than the target on each side, with a height that depends on the
        // target's width. For example, a target 100 wide with marginX 10 gives a rect from top -
        // 20 to top + 140.
        rect.set(targetRect.left - marginX * 3, targetRect.top + marginX * 8 - targetRect.width(), targetRect.right + marginX * 3, targetRect.top + marginX * 14);

        final float width = rect.left;
        final float height = rect.top;
        rect.offset(-width, -height);

        canvas.translate(width, height + 10);

        final float startLeft = rect.left;
        final float startRight = targetRect.centerX() - width;


        // Distance from the rect's top to the target's bottom, where the tip sits, so the gradient
        // ends at the tip.
        final float baseHeight = targetRect.bottom - height;
        final float startDown = rect.centerY();

        final float endBottom = targetRect.bottom - height;

        // Control-point depth for both curves: 10 margins minus 40 pixels below the vertical
        // middle.
        final float curveTop = startDown + marginX * 10 - 40;


        path.moveTo(startLeft, startDown);
        path.quadTo(startLeft + 20, curveTop, startRight, endBottom);
        path.quadTo(rect.right - 20, curveTop, rect.right, startDown);
        // addArc starts its own contour from 180 through 270 degrees, the upper half of the rect's
        // oval; close() closes that contour, and filling both contours yields the head and the
        // tail.
        path.addArc(rect, 180, 180);
        path.close();

        applyShadow();

        canvas.drawPath(path, paint);

        resetPaint();

        applyFill(baseHeight);

        canvas.drawPath(path, paint);

        canvas.restore();
    }

    /**
     * Plain rectangle with the same bounds and 10-pixel lift as the rounded pointer box, but
     * without corners or triangle.
     */
    private void drawRect() {

        canvas.save();

        final RectF rect = this.rect;

        rect.set(targetRect.left - marginX, targetRect.top - marginY, targetRect.right + marginX, targetRect.bottom);

        final float width = rect.left;
        final float height = rect.top;

        canvas.translate(width, height - 10);

        rect.offset(-width, -height);


        applyShadow();
        canvas.drawRect(rect, paint);

        resetPaint();

        applyFill(rect.height());

        canvas.drawRect(rect, paint);

        canvas.restore();
    }

    /**
     * Bubble from the target's top to marginY above its bottom, widened by marginX truncated to
     * whole pixels, drawn 20 pixels higher.
     */
    private void drawZoom() {
        canvas.save();
        final RectF rect = this.rect;

        this.rect.set(targetRect.left - (int) marginX, targetRect.top, targetRect.right + (int) marginX, targetRect.bottom - (int) marginY);

        final float baseHeight = rect.height();

        final float width = rect.left;

        final float height = rect.top;

        final float radiusX = ScreenInfo.dpScale * style.width ;

        final float radiusY = ScreenInfo.dpScale * style.width ;


        rect.offset(-width, -height);

        canvas.translate(width, height-20);

        applyShadow();
        canvas.drawRoundRect(rect, radiusX, radiusY, paint);

        resetPaint();

        applyFill(baseHeight);

        canvas.drawRoundRect(rect, radiusX, radiusY, paint);


        // When not filled, a connector is painted with the same fill. It curves from the bubble's
        // bottom corners into the container rect shrunk by insetX and insetY, runs down both sides
        // and along the bottom with 4-pixel rounded corners, and closes along the bubble's bottom.
        if (!filled) {
            final RectF innerRect = this.innerRect;

            this.innerRect.set(containerRect.left + insetX, containerRect.top + insetY, containerRect.right - insetX, containerRect.bottom - insetY);

            final float radius = 4;
            // Shifted by the same offset as rect so both share the translated coordinate space.
            innerRect.offset(-width, -height);

            // connector from the bubble's bottom edge down around the inner rect
            path.reset();
            final Path path = this.path;
            path.moveTo(rect.left + radius, rect.bottom - radius);
            path.quadTo(innerRect.left, rect.bottom, innerRect.left, innerRect.top + radius);
            path.lineTo(innerRect.left, innerRect.bottom - radius);
            arcRect.set(innerRect.left, innerRect.bottom - radius * 2, innerRect.left + radius * 2, innerRect.bottom);
            // Negative sweeps turn counterclockwise, so each corner arc follows the path's
            // direction down the left side and up the right.
            path.arcTo(arcRect, 180, -90, false);
            path.lineTo(innerRect.right - radius, innerRect.bottom);
            arcRect.set(innerRect.right - radius * 2, innerRect.bottom - radius * 2, innerRect.right, innerRect.bottom);
            path.arcTo(arcRect, 90, -90, false);
            path.lineTo(innerRect.right, innerRect.top + radius);
            path.quadTo(innerRect.right, rect.bottom - 1, rect.right - radius, rect.bottom - radius);
            path.lineTo(rect.left + radius,rect.bottom - radius);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    public PinRenderer setInsetY(int insetY) {
        this.insetY = insetY;
        return this;
    }

    /**
     * A shape with no case here draws nothing. Each shape method saves and restores the canvas, so
     * the caller's transform is unchanged afterwards.
     */
    public void draw(Canvas canvas, Rect targetRect, Rect containerRect, PinStyle style, boolean filled) {
        this.canvas = canvas;
        this.targetRect = targetRect;
        this.containerRect = containerRect;
        this.style = style;
        this.filled = filled;

        resetPaint();

        switch (style.shape) {
            case GOOGLE:
                drawGoogle();
                break;
            case ZOOM:
                drawZoom();
                break;
            case RECT:
                drawRect();
                break;
            case ROUND_RECT:
                drawRoundRectPointer();
                break;
            case CIRCLE:
                drawCircle();
        }

        clearState();
    }

    public PinRenderer setInsetX(int insetX) {
        this.insetX = insetX;
        return this;
    }

    /**
     * Paint.reset() drops the color, shader and shadow layer, so the fill pass starts without the
     * shadow; the saved flags bring back anti-aliasing.
     */
    protected void resetPaint() {
        paint.reset();
        paint.setFlags(defaultFlags);
    }


}
