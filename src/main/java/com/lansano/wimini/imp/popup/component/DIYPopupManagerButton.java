/*
 * First key under the DIY grid. Its label and action depend on the panel's type. In DIYSTR mode it
 * reads 管理, and releasing inside the key opens the string picker and then hides the input method.
 * In any other mode it shows the type's own name, and releasing the key only clears the pressed
 * style.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.PopupLayoutMetrics;
import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.imp.popup.panel.DIYPopupPanel;

public class DIYPopupManagerButton extends PopupComponentTemplate {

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

        String text;
        // The label is chosen on every draw from the panel's current type, so switching the type
        // needs only a redraw.
        if (((DIYPopupPanel) getPopupPanel()).getType() == DiyPopType.DIYSTR) {
            text = "管理";
        } else {
            text = ((DIYPopupPanel) getPopupPanel()).getType().getTypeName();
        }

        KeyRenderer.drawKeyWithText(canvas, mRect, false, text, touchType, getComponentName().getSizeTag(),
                getComponentName());
    }

    @Override
    public void refreshSize() {
        // Leftmost slot under the grid, one key wide. With margin 10, cellHeight 50 and keyHeight
        // 60 it spans y 210 to 270.
        mRect.set(PopupLayoutMetrics.margin, PopupLayoutMetrics.margin + PopupLayoutMetrics.cellHeight * 4,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.keyWidth,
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

        if (((DIYPopupPanel) getPopupPanel()).getType() == DiyPopType.DIYSTR) {
            if (mRect.contains(x, y)) {
                // The picker is opened first and the input method is hidden after it.
                SettingsFunction.getInstance().openStringPicker();
                getGlobal().getKeyboardController().getViewInterface().hideInputMethod();
            }
        }
    }
}
