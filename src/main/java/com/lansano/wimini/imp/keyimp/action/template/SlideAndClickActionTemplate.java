/*
 * Key that clicks on a tap and hands slides to per-direction SlideActionKey objects. The direction
 * comes straight from the caller's argument. mCurrentDirection only remembers the previous one, so
 * leaveSlide can be sent to the old action when the finger changes direction. While sliding, the
 * pin is hidden and the current action's onSlideAt runs on every move. On release the direction
 * chooses between onClick and that action's doSlideAction.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class SlideAndClickActionTemplate extends KeyComponentTemplate implements TouchActionListener {
    private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION;
    @Override
    public void initAfterCreate() {
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        getKey().getDisplay().goReverseColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(needPin()) {
            getKey().getDisplay().showPin();
        }
    }

    @Override
    public void onActionMove(int x, int y, SlideDirection d, MotionEvent event) {
        // Handled only on a change; the old direction's action may be null when the key defines
        // none.
        if(mCurrentDirection != d) {
            if(mCurrentDirection != SlideDirection.NO_DIRECTION){
                SlideActionKey k = getKey().getSlideAction(mCurrentDirection);
                if(k != null)
                    k.leaveSlide();
            }
            mCurrentDirection = d;
        }
        // onSlideAt is called on every move event in a direction, not just on entry.
        if(d != SlideDirection.NO_DIRECTION) {
            SlideActionKey k = getKey().getSlideAction(d);
            if(k != null) {
                getKey().getDisplay().removePinNow();
                k.onSlideAt(x, y, event);
            }
        }
    }

    @Override
    public void onActionUp(int x, int y, SlideDirection d, MotionEvent event) {
        // Cleared first, because release ends the touch whatever it triggers.
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        if(needPin()) {
            getKey().getDisplay().removePinDelayed();
        }
        getKey().getDisplay().goNormalColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(d == SlideDirection.NO_DIRECTION){
            onClick();
        }
        else {
            SlideActionKey k = getKey().getSlideAction(d);
            if(k != null) {
                k.doSlideAction();
            }
        }
        // The pin layer is repainted after the click or slide action has run.
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void resetInTouchStatus() {
        // Only the remembered direction is cleared; colour and pin are left as they are.
        mCurrentDirection = SlideDirection.NO_DIRECTION;
    }
    
    protected abstract void onClick();
    
    protected abstract boolean needPin();
}
