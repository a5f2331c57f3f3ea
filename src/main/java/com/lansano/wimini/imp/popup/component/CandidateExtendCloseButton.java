/*
 * Draws a close icon in the top row of the popup's right-hand column and hides the current popup
 * panel when the touch is released. It keeps only a pressed flag for drawing, redrawing the panel
 * on press and release.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

/**
 * @class CandidateExtendCloseButton
 * @overview This button is for closing the candidate extend panel.
 *
 */
public class CandidateExtendCloseButton extends PopupComponentTemplate {

    private boolean mIsDown;
    private Rect mRect;

    @Override
    public void afterHidden() {

    }

    @Override
    public void beforeShown() {

    }

    @Override
    public void drawComponent(Canvas canvas) {
        KeyStyleTouchType keyStyle = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
        KeyboardPainter.drawComponentIcon(canvas, mRect, false, Icon.HIDE_EXTEND_CAN_BAR_ARROW, keyStyle,
                getComponentName().getSizeTag(), getComponentName());
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void initAfterCreate() {
        setSize();
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent me) {
        mIsDown = true;
        getPopupPanel().invalidate();
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent me, SlideDirection dir) {

    }

    /**
     * Hides through the global PopupManager on every release, whatever the slide direction or
     * finger position.
     */
    @Override
    public void onActionUp(int x, int y, MotionEvent me, SlideDirection dir) {
        mIsDown = false;
        getGlobal().getPopupManager().hideCurrentPanel();
        getPopupPanel().invalidate();
    }

    @Override
    public void refreshSize() {
        setSize();
    }

    /**
     * Clears only the pressed look; this button has no pending messages to cancel.
     */
    @Override
    public void resetInTouchStatus() {
        mIsDown = false;
    }

    /**
     * Spans x from panelWidth plus two gaps to one cellWidth further and y from 0 to cellHeight,
     * the row directly above the delete button.
     */
    protected void setSize() {
        // XXX consider RTL
        mRect = new Rect(KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth, 0,
                KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth
                + KeyLayoutMetrics.cellWidth, KeyLayoutMetrics.cellHeight);
    }

}
