/*
 * Candidate-bar button in the leftmost slot that always draws the Wi icon and runs the action
 * TriggerFunction maps to the Wi button point. Touch handling matches the right function button: a
 * down marks it pressed and may show the action's text in a pin above the bar, a move off cancels
 * and removes the pin, and an up inside runs the action. updateConfig swaps in the newly mapped
 * action without repainting.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.KeySizes;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.WideMetrics;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;
import com.lansano.wimini.imp.pin.TextDisplayPinComponent;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;

public class WiIconCandidateComp extends CandidateComponentTemplate implements ConfigUpdatable {
    private boolean mIsDown = false;
    private ActionItem mTrigger = null;
    private TextDisplayPinComponent mLongPinComponent = new TextDisplayPinComponent(false);
    private Rect mTmpRect = new Rect();
    private Rect mRect = new Rect();

    /**
     * Replaces the action unconditionally; the drawn icon is fixed, so a new action needs no
     * repaint and takes effect on the next touch.
     */
    private void refreshTrigger() {
        mTrigger = TriggerFunction.getInstance().getTrigger(TriggerPoint.WI_BUTTON);
    }

    @Override
    public void initAfterCreate() {
        setSize();
        refreshTrigger();
    }

    @Override
    public void beforeShown() {
    }

    @Override
    public void afterHidden() {
    }

    protected void setSize() {
        // Leftmost slot, one gap wide and one row high.
        mRect.set(0, 0, DerivedSizes.gap, DerivedSizes.rowHeight);
    }

    @Override
    public void refreshSize() {
        setSize();
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void drawComponent(Canvas canvas) {
        if (mIsDown) {
            // The fixed icon is drawn at one and a half times the key text size, pressed or not.
            KeyboardPainter.drawKeyIcon(canvas, mRect, Icon.BLACK_WI, KeySizes.keyTextSize * 3 / 2);
        } else {
            KeyboardPainter.drawIconKeyAlt(canvas, mRect, Icon.BLACK_WI, KeySizes.keyTextSize * 3 / 2);
        }
    }

    @Override
    public void resetInTouchStatus() {
        mIsDown = false;
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent ev) {
        mIsDown = true;
        // Without an action or possible content only the pressed state is repainted; null content
        // skips the pin.
        if (mTrigger == null) {
            getPanel().invalidate();
        } else if (!mTrigger.mayNeedDisplayContent()) {
            getPanel().invalidate();
        } else {
            String content = mTrigger.getDisplayContent();
            if (content != null) {
                // Negative y places the pin above the component: with candidateHeight 40 and
                // pinHeight 60 it spans y -100 to -40, inset by twice pinSideMargin on each side
                // of the keyboard width.
                mTmpRect.set(KeyHeightSettings.pinSideMargin * 2,
                        -(KeyHeightSettings.pinHeight + KeySizeSettings.candidateHeight),
                        KeyboardLayoutSizes.keyboardWidth - KeyHeightSettings.pinSideMargin * 2,
                        -KeySizeSettings.candidateHeight);
                mLongPinComponent.update(mTmpRect, content, WideMetrics.getInstance());
                InputController controller = getGlobal().getKeyboardController();
                controller.registerPinComponent(mLongPinComponent, controller.getCurrentKeyboard());
                controller.getViewInterface().invalidatePinLayer();
            }
            getPanel().invalidate();
        }
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent ev,
            SlideDirection firstDirectionInTouching) {
        // Only the first move outside acts, since mIsDown is then false for later moves.
        if (mIsDown && !mRect.contains(x, y)) {
            mIsDown = false;
            InputController controller = getGlobal().getKeyboardController();
            controller.removePinComponentNow(mLongPinComponent, controller.getCurrentKeyboard());
            controller.getViewInterface().invalidatePinLayer();
        }
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent ev,
            SlideDirection firstDirectionInTouching) {
        // An up outside the rect cancels, so the action runs only when both down and up fall
        // inside.
        if (mIsDown && !mRect.contains(x, y)) {
            mIsDown = false;
        }
        if (mIsDown && mTrigger != null) {
            mTrigger.doAction();
        }
        // Cleanup runs on every up, even when no pin was shown or a move already removed it.
        mIsDown = false;
        InputController controller = getGlobal().getKeyboardController();
        controller.removePinComponentNow(mLongPinComponent, controller.getCurrentKeyboard());
        controller.getViewInterface().invalidatePinLayer();
        getPanel().invalidate();
    }

    @Override
    public void updateConfig(FunctionName name) {
        if (name == FunctionName.TRIGGER_FUNCTION) {
            refreshTrigger();
        }
    }

}
