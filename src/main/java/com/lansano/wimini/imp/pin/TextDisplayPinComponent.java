/*
 * Draws a pin as plain text only, passing its stored rectangle, string and size metrics to
 * KeyboardPainter.drawPlainTextKey; unlike the other pin renderers it takes no key rectangle or
 * detached flag.
 */
package com.lansano.wimini.imp.pin;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.input.pin.PinRenderer;

/**
 * Draw just plain text.
 *
 */
public class TextDisplayPinComponent implements PinRenderer {

    private final Rect mPinRect = new Rect();
    private String mText;
    private Metrics mSizeTag;

    private boolean mIsLetterPreview = false;

    public TextDisplayPinComponent(boolean letterPreview) {
        mIsLetterPreview = letterPreview;
    }

    @Override
    public void drawPin(Canvas canvas) {
        KeyboardPainter.drawPlainTextKey(canvas, mPinRect, mText, mSizeTag);
    }

    @Override
    public boolean isLetterPreview() {
        return mIsLetterPreview;
    }

    public void setLetterPreview(boolean isLetterPreview) {
        mIsLetterPreview = isLetterPreview;
    }

    /**
     * Copies the pin rectangle's coordinates and keeps the text and metrics by reference; the
     * values take effect on the next drawPin.
     */
    public void update(Rect pinRect, String text, Metrics sizeTag) {
        mPinRect.set(pinRect);
        mText = text;
        mSizeTag = sizeTag;
    }
}
