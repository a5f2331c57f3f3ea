/*
 * Draws one toggle-style key into the key layer buffer canvas, picking the normal or pressed style
 * from two inputs: the subclass's isCurrent() answer and a colour flag. With the flag at normal, a
 * current key is drawn pressed and any other key normal. goReverseColor swaps that mapping, so a
 * touch inverts the highlight. goNormalColor and goReverseColor call markInvalidate so the key is
 * redrawn, while resetInTouchStatus only restores the flag. The pin methods have empty bodies, so
 * this key shows no pin popup.
 */
package com.lansano.wimini.imp.keyimp.display.template;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.DisplayKey;

/**
 * key类型：NKSwitch 的显示模版
 */
public abstract class DfltNKSwitchDisplayTemplate extends KeyComponentTemplate implements DisplayKey {
    /**
     * True keeps the isCurrent() result as the highlight; false inverts it.
     */
    private boolean mIsNormalColor = true;

    @Override
    public void initAfterCreate() {

    }

    /**
     * Each branch draws to the same canvas, region and text; only the style differs. Example: flag
     * false and isCurrent() true gives drawNormalKey, the look a non-current key has when the flag
     * is true.
     */
    @Override
    public void drawKey() {
        Rect region = getKey().getLayout().getKeyDrawRegion();
        if (mIsNormalColor) {
            if (isCurrent()) {
                drawPressedKey(
                        getContainer().getKeyLayerBufferCanvas(
                                getKeyboard()), region, getShowText());
            } else {
                drawNormalKey(
                        getContainer().getKeyLayerBufferCanvas(
                                getKeyboard()), region, getShowText());
            }
        } else {
            if (isCurrent()) {
                drawNormalKey(
                        getContainer().getKeyLayerBufferCanvas(
                                getKeyboard()), region, getShowText());
            } else {
                drawPressedKey(
                        getContainer().getKeyLayerBufferCanvas(
                                getKeyboard()), region, getShowText());
            }
        }
    }

    /**
     * Differs from drawPressedKey only in the touch type passed; both take the text size from the
     * key name's size tag.
     */
    protected void drawNormalKey(Canvas c, Rect drawRegion, String text) {
        KeyboardPainter.drawComponentText(c, drawRegion, true, text, KeyStyleTouchType.NORMAL,
                getKey().getKeyName().getSizeTag(), getKey().getKeyName());
    }

    protected void drawPressedKey(Canvas c, Rect drawRegion, String text) {
        KeyboardPainter.drawComponentText(c, drawRegion, true, text, KeyStyleTouchType.PRESSED,
                getKey().getKeyName().getSizeTag(), getKey().getKeyName());
    }


    protected abstract boolean isCurrent();

    protected abstract String getShowText();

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
        // Unlike goNormalColor this does not call markInvalidate, so the restored style appears
        // only at the next redraw triggered elsewhere.
        this.mIsNormalColor = true;
    }
}
