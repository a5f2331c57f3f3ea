/*
 * Enter key under the DIY grid. Pressing it shows the pressed style, and releasing inside the key
 * hides the current popup panel and then sends enter to the input interface. The label is fetched
 * from the input text function on every draw, so it follows whatever that function returns at the
 * time.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.PopupLayoutMetrics;
import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class DIYPopupEnterButton extends PopupComponentTemplate {

    private final Rect mRect = new Rect();

    private boolean mIsDown;

    @Override
    public void initAfterCreate() {
        refreshSize();
    }

    @Override
    public void beforeShown() {
    }

    @Override
    public void afterHidden() {

    }

    @Override
    public void resetInTouchStatus() {
        mIsDown = false;
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void drawComponent(Canvas canvas) {
        KeyStyleTouchType touchType = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
        KeyRenderer.drawKeyWithText(canvas, mRect, false, InputTextFunction.getInstance().getEnterLabel(), touchType,
                getComponentName().getSizeTag(), getComponentName());
    }

    @Override
    public void refreshSize() {
        // Second key slot under the grid: from margin + keyWidth to margin + 2·keyWidth, with its
        // top at margin + 4·cellHeight, one key high.
        mRect.set(PopupLayoutMetrics.margin + PopupLayoutMetrics.keyWidth,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.cellHeight * 4,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.keyWidth * 2,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.cellHeight * 4 + PopupLayoutMetrics.keyHeight);
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mIsDown = true;
        getPopupPanel().invalidate();
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
        mIsDown = false;
        getPopupPanel().invalidate();

        // A release outside the key only clears the pressed style.
        if (mRect.contains(x, y)) {
            // The panel is hidden before enter is sent to the input interface.
            getGlobal().getPopupManager().hideCurrentPanel();
            getGlobal().getKeyboardController().getInputInterface().enter();
        }
    }
}
