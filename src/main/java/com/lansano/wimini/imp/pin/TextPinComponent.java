/*
 * Draws a text pin by handing the stored pin rectangle, text, key rectangle, size metrics and
 * detached flag to KeyboardPainter.drawTextKey. Callers set all of these together through update
 * before drawing; the letter-preview flag is fixed at construction unless the setter changes it.
 */
package com.lansano.wimini.imp.pin;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.input.pin.PinRenderer;

/**
 * Only draw text.
 *
 */
public class TextPinComponent implements PinRenderer {

    private final Rect mPinRect = new Rect();
    private String mText;
    private final Rect mKeyRect = new Rect();
    private Metrics mSizeTag;
    private boolean mIsDetached;

    private boolean mIsLetterPreview = false;

    public TextPinComponent(boolean letterPreview) {
        mIsLetterPreview = letterPreview;
    }

    @Override
    public void drawPin(Canvas canvas) {
        KeyboardPainter.drawTextKey(canvas, mPinRect, mText, mKeyRect, mSizeTag, mIsDetached);
    }

    @Override
    public boolean isLetterPreview() {
        return mIsLetterPreview;
    }

    public void setLetterPreview(boolean isLetterPreview) {
        mIsLetterPreview = isLetterPreview;
    }

    /**
     * Both rectangles are copied, so callers may keep changing their own Rect objects without
     * affecting the next draw.
     */
    public void update(Rect pinRect, String text, Rect keyRect, Metrics sizeTag, boolean isDetached) {
        mPinRect.set(pinRect);
        mText = text;
        mKeyRect.set(keyRect);
        mSizeTag = sizeTag;
        mIsDetached = isDetached;
    }
}
