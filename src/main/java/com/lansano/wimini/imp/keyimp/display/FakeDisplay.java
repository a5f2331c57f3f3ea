/*
 * Implements every DisplayKey callback as an empty method, so a key using it draws nothing, shows
 * no pin and ignores touch-color changes. drawKey paints nothing for the key.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class FakeDisplay extends KeyComponentTemplate implements DisplayKey {

    @Override
    public void drawKey() {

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
