/*
 * Plain tap key: pressing highlights it and may show the pin, moving is ignored, and release
 * restores the normal colour and calls onClick only when the reported direction is NO_DIRECTION. A
 * slide therefore cancels the click.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class SimpleClickActionTemplate extends KeyComponentTemplate implements TouchActionListener {

    @Override
    public void initAfterCreate() {
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        getKey().getDisplay().goReverseColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(needPin()) {
            getKey().getDisplay().showPin();
        }
    }

    @Override
    public void onActionMove(int x, int y, SlideDirection dir, MotionEvent event) {
    }

    /**
     * The pin is removed with a delay, and the colour is restored and the layer repainted before
     * onClick runs.
     */
    @Override
    public void onActionUp(int x, int y, SlideDirection dir, MotionEvent event) {
        if(needPin()) {
            getKey().getDisplay().removePinDelayed();
        }
        getKey().getDisplay().goNormalColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(dir == SlideDirection.NO_DIRECTION) {
            onClick();
        }
    }

    /**
     * No per-touch state is kept, so there is nothing to reset.
     */
    @Override
    public void resetInTouchStatus() {
    }
    
    protected abstract void onClick();
    
    /**
     * Checked separately on press and on release to decide whether the pin is shown and removed.
     */
    protected abstract boolean needPin();

}
