/*
 * Holds the inputs for drawing a key pin as an icon and hands them to KeyboardPainter.drawIconKey
 * on each drawPin call; update sets them all at once, while the letter-preview flag comes from the
 * constructor or setter.
 */
package com.lansano.wimini.imp.pin;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.input.pin.PinRenderer;

/**
 * Draw as icon.
 *
 */
public class IconPinComponent implements PinRenderer {

    private final Rect mPinRect = new Rect();
    private Icon mIcon;
    private final Rect mKeyRect = new Rect();
    private Metrics mSizeTag;
    private boolean mIsDetached;

    private boolean mIsLetterPreview = false;

    public IconPinComponent(boolean letterPreview) {
        mIsLetterPreview = letterPreview;
    }

    @Override
    public void drawPin(Canvas canvas) {
        KeyboardPainter.drawIconKey(canvas, mPinRect, mIcon, mKeyRect, mSizeTag, mIsDetached);
    }

    @Override
    public boolean isLetterPreview() {
        return mIsLetterPreview;
    }

    public void setLetterPreview(boolean isLetterPreview) {
        mIsLetterPreview = isLetterPreview;
    }

    /**
     * Both rectangles are copied into this component's own Rect objects, so callers may reuse
     * theirs; icon and metrics are kept by reference. Before the first update both rectangles are
     * empty and the icon is null.
     */
    public void update(Rect pinRect, Icon icon, Rect keyRect, Metrics sizeTag, boolean isDetached) {
        mPinRect.set(pinRect);
        mIcon = icon;
        mKeyRect.set(keyRect);
        mSizeTag = sizeTag;
        mIsDetached = isDetached;
    }
}
