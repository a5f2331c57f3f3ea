/*
 * Draws a candidate-bar key that switches the keyboard to one main input type and shows whether
 * that type is currently active. beforeShown reads the current type and subscribes a listener to
 * the controller, and afterHidden unsubscribes it, so the two calls must come in that order. While
 * the key is pressed its look is inverted. On release the key asks the controller to switch to the
 * type this component returns.
 */
package com.lansano.wimini.imp.candidate.template;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.input.InputTypeListener;

public abstract class InputTypeCompTemplate extends CandidateComponentTemplate {
    private boolean mIsDown = false;
    boolean mIsSelected = false;
    /**
     * Keeps mIsSelected equal to whether the controller's main input type is this component's
     * type, then requests a redraw. It is registered only between beforeShown and afterHidden.
     */
    private InputTypeListener mListener = new InputTypeListener() {
        @Override
        public void onChanged() {
            if (getGlobal().getKeyboardController().getCurrentMainInputType() == getMainTypeOfThisComponent()) {
                mIsSelected = true;
            } else {
                mIsSelected = false;
            }
            getPanel().invalidate();
        }
    };

    @Override
    public void afterHidden() {
        getGlobal().getKeyboardController().deregisterInputTypeListener(mListener);
    }

    @Override
    public void beforeShown() {
        // Reads the state before subscribing, so the first draw is correct without waiting for a
        // change notification.
        mIsSelected = getGlobal().getKeyboardController().getCurrentMainInputType() == getMainTypeOfThisComponent();
        getGlobal().getKeyboardController().registerInputTypeListener(mListener);
    }

    @Override
    public void drawComponent(Canvas canvas) {
        boolean isSelected = mIsSelected;
        // Pressing flips the drawn state. For example, an unselected key is drawn selected while a
        // finger is on it, and drawn unselected again once mIsDown is cleared.
        if (mIsDown) {
            isSelected = !isSelected;
        }
        if (isSelected) {
            KeyboardPainter.drawIconTextKey(canvas, getComponentRegion(), getDrawText(), DerivedSizes.textSize);
        } else {
            KeyboardPainter.drawIconLabelKey(canvas, getComponentRegion(), getDrawText(), DerivedSizes.textSize);
        }
    }

    @Override
    public void onActionDown(int screenX, int screenY, MotionEvent me) {
        mIsDown = true;
        getPanel().invalidate();
    }

    @Override
    public void onActionMove(int screenX, int screenY, MotionEvent me, SlideDirection slideDirection) {
    }

    @Override
    public void onActionUp(int screenX, int screenY, MotionEvent me, SlideDirection slideDirection) {
        // The press flag is cleared before switching, so the redraw shows the settled look.
        mIsDown = false;
        getPanel().invalidate();
        getGlobal().getKeyboardController().switchToInputType(getMainTypeOfThisComponent(), null);
    }

    @Override
    public void resetInTouchStatus() {
        // Unlike onActionUp, this clears the press flag without redrawing or switching types.
        mIsDown = false;
    }

    protected abstract InputType getMainTypeOfThisComponent();

    protected abstract String getDrawText();
}
