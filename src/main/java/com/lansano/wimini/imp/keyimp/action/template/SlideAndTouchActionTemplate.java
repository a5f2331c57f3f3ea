/*
 * Slide-and-click key that also reports press, release and centre entry and exit to subclasses
 * through hooks. onDown runs first on press. During moves, leaveCenter and ontoCenter fire when
 * the direction changes from or to NO_DIRECTION, and the pin follows the finger while it stays in
 * the centre. On release, onUpAction always runs before the display is restored; then onUpInCenter
 * or the direction's slide action runs. resetInTouchStatus is final, so clearing the direction
 * cannot be skipped, and subclass state is reset in onResetInTouchStatus.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class SlideAndTouchActionTemplate extends KeyComponentTemplate implements TouchActionListener {
    private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION;
    @Override
    public void initAfterCreate() {
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        // The hook runs before the state reset and the highlight.
        onDown();
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        getKey().getDisplay().goReverseColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(needPin()) {
            getKey().getDisplay().showPin();
        }
    }

    @Override
    public void onActionMove(int x, int y, SlideDirection d, MotionEvent event) {
        // Exactly one of leaveSlide or leaveCenter fires per change, chosen by the old direction.
        // The first slide out of the centre therefore calls leaveCenter, and switching straight
        // between two slide directions calls leaveSlide only.
        if(mCurrentDirection != d) {
            if(mCurrentDirection != SlideDirection.NO_DIRECTION){
                SlideActionKey k = getKey().getSlideAction(mCurrentDirection);
                if(k != null)
                    k.leaveSlide();
            }
            else {
                leaveCenter();
            }
            if(d == SlideDirection.NO_DIRECTION) {
                ontoCenter();
            }
            mCurrentDirection = d;
        }
        if(d != SlideDirection.NO_DIRECTION) {
            SlideActionKey k = getKey().getSlideAction(d);
            if(k != null) {
                getKey().getDisplay().removePinNow();
                k.onSlideAt(x, y, event);
            }
        }
        else {
            // In the centre the pin is redrawn at the finger's position on every move.
            getKey().getDisplay().refreshPinWhileMove(x, y, SlideDirection.NO_DIRECTION);
        }
    }

    @Override
    public void onActionUp(int x, int y, SlideDirection d, MotionEvent event) {
        // Runs unconditionally, before any display change and before the centre-or-slide decision.
        onUpAction();
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        if(needPin()) {
            getKey().getDisplay().removePinDelayed();
        }
        getKey().getDisplay().goNormalColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        if(d == SlideDirection.NO_DIRECTION){
            // Replaces onClick: a release in the centre goes to this hook.
            onUpInCenter();
        }
        else {
            SlideActionKey k = getKey().getSlideAction(d);
            if(k != null) {
                k.doSlideAction();
            }
        }
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public final void resetInTouchStatus() {
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        onResetInTouchStatus();
    }
    
    protected abstract void onDown();
    
    protected abstract void ontoCenter();
    
    protected abstract void leaveCenter();
    
    protected abstract void onUpAction();
    
    protected abstract void onUpInCenter();
    
    protected abstract void onResetInTouchStatus();
    
    protected abstract boolean needPin();
}
