/*
 * Delegates all drawing of the symbol list key to the key's action by casting it to
 * DfltSymListAction and calling drawRightNow. Every touch-color and pin callback is empty, so
 * pressing the key changes nothing drawn from here.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.action.DfltSymListAction;

public class DfltSymListDisplay extends KeyComponentTemplate implements DisplayKey {

    /**
     * The cast throws ClassCastException if the key carries any other action type.
     */
    @Override
    public void drawKey() {
        ((DfltSymListAction)getKey().getAction()).drawRightNow();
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
