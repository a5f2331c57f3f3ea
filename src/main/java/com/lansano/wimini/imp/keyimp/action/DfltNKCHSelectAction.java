/*
 * Key that toggles the editor's shift state on a tap and records it in mIsShiftDown. Through
 * clearStatus, the back and navigation keys can release a held shift. Press and release only flip
 * the key between reverse and normal colour and redraw the keyboard layer; a release after a slide
 * leaves shift unchanged.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.TouchActionListener;

public class DfltNKCHSelectAction extends KeyComponentTemplate implements TouchActionListener,
        StatusClearable {

    /**
     * Whether shiftDown was last sent to the editor without a matching shiftUp.
     */
    private boolean mIsShiftDown = false;

    @Override
    public void clearStatus() {
        // Does nothing when shift is up, so calling it twice sends only one shiftUp.
        if (mIsShiftDown) {
            getContainer().getInputInterface().shiftUp();
            mIsShiftDown = false;
        }
    }

    @Override
    public void initAfterCreate() {
        // IGNORE
    }

    public boolean isShiftDown() {
        return mIsShiftDown;
    }

    @Override
    public void onActionDown(int localX, int localY, MotionEvent event) {
        // mark invalidate
        getKey().getDisplay().goReverseColor();
        // 令整个键盘图层失效，重新绘制
        getContainer().getViewInterface().invalidateKeyboardLayer();
    }

    @Override
    public void onActionMove(int localX, int localY, SlideDirection direction, MotionEvent event) {
        // IGNORE
    }

    @Override
    public void onActionUp(int localX, int localY, SlideDirection direction, MotionEvent event) {
        // mark invalidate
        getKey().getDisplay().goNormalColor();

        // 点击切换shift状态
        if (direction == SlideDirection.NO_DIRECTION) {
            if (mIsShiftDown) {
                getContainer().getInputInterface().shiftUp();
                mIsShiftDown = false;
            } else {
                getContainer().getInputInterface().shiftDown();
                mIsShiftDown = true;
            }
        }

        // 令整个键盘图层失效一次
        getContainer().getViewInterface().invalidateKeyboardLayer();
    }

    @Override
    public void resetInTouchStatus() {
        // clear status but don't change next-click status
        // no need to resume status
    }

}
