/*
 * Paints the symbol sub-category key by calling drawRightNow on the key's action, cast to
 * DfltSymSubCatAction, so that action decides its look. All touch-color and pin callbacks are
 * empty.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.action.DfltSymSubCatAction;

public class DfltSymSubCatDisplay extends KeyComponentTemplate implements
        DisplayKey {

    /**
     * The cast throws ClassCastException if the key's action is not a DfltSymSubCatAction.
     */
    @Override
    public void drawKey() {
        ((DfltSymSubCatAction)getKey().getAction()).drawRightNow();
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
