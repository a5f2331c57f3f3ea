/*
 * Stores a key rectangle, icon and touch style and draws them through
 * KeyboardPainter.drawStyledIconKey when drawPin is called. The drawn values change only through
 * update; the letter-preview flag is set in the constructor and may be changed later by the
 * setter.
 */
package com.lansano.wimini.imp.pin;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.input.pin.PinRenderer;

/**
 * Draw a normal key/button.
 *
 */
public class PinKeyComponent implements PinRenderer {

    private final Rect mKeyRect = new Rect();
    private Icon mIcon;
    private KeyStyleTouchType mType;

    private boolean mIsLetterPreview = false;

    public PinKeyComponent(boolean letterPreview) {
        mIsLetterPreview = letterPreview;
    }

    @Override
    public void drawPin(Canvas canvas) {
        KeyboardPainter.drawStyledIconKey(canvas, mKeyRect, mIcon, mType);
    }

    @Override
    public boolean isLetterPreview() {
        return mIsLetterPreview;
    }

    public void setLetterPreview(boolean isLetterPreview) {
        mIsLetterPreview = isLetterPreview;
    }

    /**
     * The key rectangle is copied into mKeyRect, so the caller may reuse its Rect; the icon and
     * touch type are kept by reference.
     */
    public void update(Rect keyRect, Icon icon, KeyStyleTouchType touchType) {
        mIcon = icon;
        mKeyRect.set(keyRect);
        mType = touchType;
    }

}
