/*
 * Draws a key in the normal or pressed style, chosen only by a colour flag. goNormalColor and
 * goReverseColor set that flag and then call markInvalidate to request a redraw. Text comes from
 * the subclass's getShowText and text size from getSizeTag, both read on every draw.
 * resetInTouchStatus restores the normal flag without requesting a redraw, and the pin methods do
 * nothing.
 */
package com.lansano.wimini.imp.keyimp.display.template;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.DisplayKey;

public abstract class DoubleColorDisplayTemplate extends KeyComponentTemplate implements DisplayKey {
    /**
     * True draws the normal style, false the pressed style; no other state feeds into the choice.
     */
    private boolean mIsNormalColor = true;

    @Override
    public void initAfterCreate() {

    }

    @Override
    public void drawKey() {
        if (mIsNormalColor) {
            drawNormalKey(
                    getContainer().getKeyLayerBufferCanvas(
                            getKeyboard()), getKey().getLayout().getKeyDrawRegion());
        } else {
            drawPressedKey(
                    getContainer().getKeyLayerBufferCanvas(
                            getKeyboard()), getKey().getLayout().getKeyDrawRegion());
        }

    }

    protected void drawNormalKey(Canvas c, Rect drawRegion) {
        KeyboardPainter.drawComponentText(c, drawRegion, true, getShowText(),
                KeyStyleTouchType.NORMAL, getSizeTag(), getKey().getKeyName());
    }

    protected void drawPressedKey(Canvas c, Rect drawRegion) {
        KeyboardPainter.drawComponentText(c, drawRegion, true, getShowText(),
                KeyStyleTouchType.PRESSED, getSizeTag(), getKey().getKeyName());
    }


    protected abstract String getShowText();

    /**
     * Both styles read the size from here, so a subclass can override it to resize text in the
     * normal and pressed states together.
     */
    protected Metrics getSizeTag() {
        return getKey().getKeyName().getSizeTag();
    }

    @Override
    public void removePinDelayed() {

    }

    @Override
    public void removePinNow() {

    }

    @Override
    public void refreshPinWhileMove(int x, int y, SlideDirection target) {

    }

    @Override
    public void showPin() {

    }

    @Override
    public void goNormalColor() {
        this.mIsNormalColor = true;
        markInvalidate();
    }

    @Override
    public void goReverseColor() {
        this.mIsNormalColor = false;
        markInvalidate();
    }

    @Override
    public void resetInTouchStatus() {
        // No markInvalidate here, so the normal style shows only at the next redraw triggered
        // elsewhere.
        this.mIsNormalColor = true;
    }
}
