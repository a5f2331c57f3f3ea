/*
 * Paints the symbol main category key by calling drawRightNow on the key's action, cast to
 * DfltSymMainCatAction, so that action owns its whole look. All touch-color and pin callbacks are
 * empty.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.action.DfltSymMainCatAction;

/**
 * 符号主类列表按键的显示类，只有绘制功能，绘制交由 DfltSymMainCatAction 完成
 */
public class DfltSymMainCatDisplay extends KeyComponentTemplate implements DisplayKey {

    /**
     * The cast throws ClassCastException if the key's action is not a DfltSymMainCatAction.
     */
    @Override
    public void drawKey() {
        ((DfltSymMainCatAction)getKey().getAction()).drawRightNow();
    }

    @Override
    public void goNormalColor() {

    }

    @Override
    public void goReverseColor() {

    }

    @Override
    public void initAfterCreate() {

    }

    @Override
    public void showPin() {

    }

    @Override
    public void refreshPinWhileMove(int newTouchX, int newTouchY,
                                    SlideDirection targetDirection) {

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
