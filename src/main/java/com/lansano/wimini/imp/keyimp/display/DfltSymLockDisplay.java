/*
 * Draws the symbol lock key from the lock state of the keyboard's DEFAULT_SYMBOL runtime. When it
 * is locked, the key uses the pressed style with the lock icon; otherwise it uses the normal style
 * with the unlock icon. The key's own touch state never picks the style: goNormalColor and
 * goReverseColor only mark the key invalid, so it redraws from the current lock state. The pin
 * callbacks are empty.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class DfltSymLockDisplay extends KeyComponentTemplate implements DisplayKey {

    @Override
    public void drawKey() {
        // The lock state is read here for the style and again in getShowIcon for the icon; both
        // reads go to the same runtime and cast it to DefaultSymbolFunction.
        if (((DefaultSymbolFunction) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_SYMBOL)).isLocked()) {
            drawPressedKey(getContainer().getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout().getKeyDrawRegion());
        } else {
            drawNormalKey(getContainer().getKeyLayerBufferCanvas(getKeyboard()), getKey().getLayout().getKeyDrawRegion());
        }
    }

    /**
     * 如果锁定，直接使用 Key_Pressed绘制，否则，按照普通绘制,具体锁定和未锁定使用什么图标，由getShowIcon完成
     */
    protected void drawNormalKey(Canvas canvas, Rect region) {
        KeyboardPainter.drawComponentIcon(canvas,
                region,
                true,
                getShowIcon(),
                KeyStyleTouchType.NORMAL,
                getStyleTag(),
                getKey().getKeyName());
    }

    /**
     * Used only while locked, so a locked key stays pressed-looking after the finger lifts.
     */
    protected void drawPressedKey(Canvas canvas, Rect region) {
        KeyboardPainter.drawComponentIcon(canvas,
                region,
                true,
                getShowIcon(),
                KeyStyleTouchType.PRESSED,
                getStyleTag(),
                getKey().getKeyName());
    }

    /**
     * The icon depends only on the lock state: locked gives Icon.LOCK, unlocked gives Icon.UNLOCK.
     */
    protected Icon getShowIcon() {
        return (((DefaultSymbolFunction) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_SYMBOL)).isLocked())
                ? Icon.LOCK
                : Icon.UNLOCK;
    }

    /**
     * Style metrics come from the key name's size tag; subclasses can override this to change the
     * sizing.
     */
    protected Metrics getStyleTag() {
        return getKey().getKeyName().getSizeTag();
    }

    /**
     * Only forces a redraw, because touch does not change the look; lock state alone decides it.
     */
    @Override
    public void goNormalColor() {
        markInvalidate();
    }

    @Override
    public void goReverseColor() {
        markInvalidate();
    }

    @Override
    public void initAfterCreate() {

    }

    @Override
    public void showPin() {

    }

    @Override
    public void refreshPinWhileMove(int newTouchX, int newTouchY, SlideDirection targetDirection) {

    }

    @Override
    public void removePinDelayed() {

    }

    @Override
    public void removePinNow() {

    }

    @Override
    public void resetInTouchStatus() {

    }
}
