package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyboardStyle;
import com.lansano.wimini.keyboard.touch.Invalidatable;
import com.lansano.wimini.keyboard.touch.TouchHandler;

/**
 * A simple UI component that contains buttons. {@link ButtonBar} contains a Rect to
 * store the boundary of its drawing region and implements {@link TouchHandler}
 * to respond user touch.
 * 
 * 
 */
public class ButtonBar implements TouchHandler {

    // Index of the button currently pressed.
    private int pressedIndex;

    // Set drawing region to {@code height} when draw to a {@link Canvas}.
    private int height;

    // Set drawing region to {@code width} when draw to a {@link Canvas}.
    private int width;

    /**
     * This is reused on every draw instead of being allocated per frame.
     */
    private final RectF buttonRect = new RectF();

    // Paint used to draw graphics.
    private final Paint paint = new Paint();

    // Drawing region of all buttons contains in this component.
    private Rect bounds = new Rect();

    // Region used to locate the touched button.
    private Rect gridBounds = new Rect();

    private RectF contentRect = new RectF();

    private ButtonListener listener;

    private Invalidatable invalidator;

    /**
     * These are static, so all instances share them; draw overwrites them from the current style
     * each time.
     */
    private static int accentColor;
    private static int selectedColor;
    private static int normalColor;
    private static int textColor;

    /**
     * Creates ButtonBar and sets its width and height. Only in the specified
     * area ButtonBar will respond to touch and draw buttons.
     * 
     * @param width
     *            the drawing region width
     * @param height
     *            the drawing region height
     * @param listener
     *            the listener to receive user action callback
     */
    public ButtonBar(int width, int height, ButtonListener listener) {
        // The bar starts with no button pressed. reset then derives the rects from width and
        // height.
        this.pressedIndex = NOT_A_INDEX;
        this.height = height;
        this.width = width;
        this.listener = listener;
        reset();
    }

    /**
     * Get bounds region.
     * 
     * @return bounds region
     */
    @Override
    public Rect getRegion() {
        return bounds;
    }

    /**
     * Set drawing region width.
     * 
     * @param width
     *            the width of drawing region.
     */
    public void setWidth(int width) {
        // The new width takes effect only after reset or hide recomputes the rects.
        this.width = width;
    }

    @Override
    public void onTouchDown(int x, int y, MotionEvent event) {

        pressedIndex = NOT_A_INDEX;

        // Calculate the index of button pressed.
        int n = listener.getButtonNumber();
        // Hit columns match the drawn buttons: they start at contentRect.left and use the same
        // float width.
        float buttonWidth = contentRect.width() / n;
        float leftRailX = contentRect.left;
        float rightRailX = leftRailX + buttonWidth;

        for (int i = 0; i < n; i++) {
            if (x >= leftRailX && x < rightRailX) {
                pressedIndex = i;
                break;
            }

            leftRailX += buttonWidth;
            rightRailX += buttonWidth;
        }

        // Redraws so the pressed highlight shows; setInvalidateListener must have been called
        // first.
        invalidator.invalidate();
    }

    /**
     * This scales the size linearly to fit, e.g. size 40, text 200 wide and room 150 give 30. Text
     * that already fits keeps the current size.
     */
    protected void shrinkTextToFit(int fontSize, Paint paint, float textWidth, String text) {
        float w = paint.measureText(text);
        if (w > textWidth) {
            float scale = textWidth * fontSize / w;
            paint.setTextSize(scale);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Colors are read on every draw, so a style change shows without rebuilding the bar.
        KeyboardStyle boardStyle = KeyboardPainter.keyboardStyle.keyboardStyle;
        accentColor = boardStyle.gridText.primary;
        selectedColor = boardStyle.buttonColorPressed.primary;
        normalColor = boardStyle.buttonColorNormal.primary;
        textColor = boardStyle.buttonTextColorPressed.primary;

        // Ratio of button height to text size.
        int textHeightPercent = 4;

        // Calculate text size by drawing region height.
        int textSize = height / textHeightPercent;

        RectF buttonRect = this.buttonRect;
        Paint paint = this.paint;
        paint.setColor(accentColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        int fullButtonCount = listener.getButtonNumber();
        float w = contentRect.width() / (float) fullButtonCount;
        float radius = 5 * ScreenInfo.dpScale;

        // 背景
        paint.setStyle(Paint.Style.FILL);
        float left = contentRect.left;
        for (int j = 0; j < fullButtonCount; j++) {
            buttonRect.set(left, contentRect.top, left + w, contentRect.bottom);
            paint.setColor(normalColor);
            if (!(pressedIndex == j)) {
                paint.setShadowLayer(2.0f, 2.0f, 2.0f, Color.GRAY);
                // Each button is inset inside its slot by a tenth of its height. The pressed one
                // gets a bigger shadow and the pressed color.
                buttonRect.inset(buttonRect.height() / 10, buttonRect.height() / 10);
                paint.setColor(normalColor);
            } else {
                paint.setShadowLayer(15.0f, 12.0f, 12.0f, Color.GRAY);
                buttonRect.inset(buttonRect.height() / 10, buttonRect.height() / 10);
                paint.setColor(selectedColor);
            }
            canvas.drawRoundRect(buttonRect, radius, radius, paint);
            left = left + w;
        }
        // The shadow is cleared so labels are not drawn with it.
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        float textLeft = contentRect.left;
        float textCenterLeft = contentRect.width() / (float) fullButtonCount / 2 + textLeft;
        // 文本
        for (int i = 0; i < fullButtonCount; i++) {
            // The size is reset for each label because shrinkTextToFit may have shrunk it for the
            // previous one.
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            float textWidth = w;
            if (pressedIndex == i) {
                textWidth = w;
            } else {
                // Unpressed labels may use 4/5 of the slot width; the pressed label may use all of
                // it.
                textWidth = w - w / 5;
                paint.setFakeBoldText(false);
            }
            paint.setTextSize(textSize);
            String text = listener.getButtonText(i);
            shrinkTextToFit(textSize, paint, textWidth, text);
            // The baseline sits half of (size - descent) below the center, which roughly centers
            // the glyphs.
            canvas.drawText(text,
                    textCenterLeft, contentRect.centerY() + (paint.getTextSize() - paint.descent())
                            / 2, paint);
            textCenterLeft += w;
        }
    }

    final static int NOT_A_INDEX = -1;

    @Override
    public void setInvalidateListener(Invalidatable invalidator) {
        this.invalidator = invalidator;
    }

    @Override
    public void reset() {
        // This only recomputes the rects; the pressed state is left unchanged.
        updateLayoutRects();
    }

    /**
     * Set height when drawn on canvas.
     * 
     * @param height
     *            the height of drawing region.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onTouchMove(int x, int y, MotionEvent event) {

        int n = listener.getButtonNumber();
        float buttonWidth = contentRect.width() / n;
        float leftRailX = contentRect.left;
        float rightRailX = leftRailX + buttonWidth;
        int tmpIndex = -1;
        for (int i = 0; i < n; i++) {
            if (x >= leftRailX && x < rightRailX) {
                tmpIndex = i;
                break;
            }

            leftRailX += buttonWidth;
            rightRailX += buttonWidth;
        }

        // Once the finger leaves the pressed button, the press is dropped for this gesture. Coming
        // back to the button does not restore it.
        if (tmpIndex != pressedIndex) {
            invalidator.invalidate();
            pressedIndex = -1;
        }
    }

    @Override
    public void hide() {
        updateLayoutRects();
    }

    @Override
    public void onTouchUp(int x, int y, MotionEvent event) {
        int n = listener.getButtonNumber();
        float buttonWidth = contentRect.width() / n;
        float leftRailX = contentRect.left;
        float rightRailX = leftRailX + buttonWidth;
        int tmpIndex = -1;
        for (int i = 0; i < n; i++) {
            if (x >= leftRailX && x < rightRailX) {
                tmpIndex = i;
                break;
            }

            leftRailX += buttonWidth;
            rightRailX += buttonWidth;
        }

        // onSelect fires only when the release lands on the button that stayed pressed.
        if (tmpIndex != pressedIndex) {
            pressedIndex = -1;
        } else if (pressedIndex != -1) {
            listener.onSelect(pressedIndex);
        }

        // Every release clears the press and redraws.
        pressedIndex = -1;
        invalidator.invalidate();
    }

    /**
     * Re-calculate Rect at layout changes (width, height or parent bounds).
     */
    protected void updateLayoutRects() {
        // update the actual region to draw component.
        this.bounds.set(0, 0, width, height);
        // Both rects sit at the origin. Content is inset on all sides by a tenth of the height,
        // e.g. 6 for a height of 60.
        this.gridBounds.set(0, 0, width, height);
        contentRect.set(gridBounds);
        // shrink the content area
        contentRect.inset(gridBounds.height() / 10, gridBounds.height() / 10);
    }

    @Override
    public void onTouchCancel(int x, int y, MotionEvent event) {
        // A cancel drops the press without selecting.
        pressedIndex = NOT_A_INDEX;
        invalidator.invalidate();
    }
}
