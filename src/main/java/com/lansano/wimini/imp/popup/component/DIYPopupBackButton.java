/*
 * Delete key of the DIY popup. A tap deletes one character, holding it repeats the delete, a left
 * slide deletes everything and an up slide restores deleted characters. Pressing schedules a
 * delayed message on mHandler. Each message deletes once and schedules the next, and it sets
 * mIsRepeatDelete so that the release does not delete again. Releasing the key or calling
 * resetInTouchStatus removes the pending message, which is what ends the loop.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.PopupLayoutMetrics;
import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class DIYPopupBackButton extends PopupComponentTemplate {

    /**
     * The first automatic delete comes 400 ms after the press and then one follows every 50 ms.
     * Holding for 600 ms deletes at 400, 450, 500, 550 and 600 ms, five times in all.
     */
    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;

    private static final int MSG_DELETE = 0;

    private final Rect mRect = new Rect();

    private boolean mIsDown;

    boolean mIsRepeatDelete; // package for quick access from anonymous inner class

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
        // Removing the pending message stops the self-rescheduling loop, and the flags return to
        // the idle state.
        mHandler.removeMessages(MSG_DELETE);
        mIsRepeatDelete = false;
        mIsDown = false;
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void drawComponent(Canvas canvas) {
        KeyStyleTouchType touchType = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
        KeyRenderer.drawKeyWithIcon(canvas, mRect, false, Icon.DEL_ARROW, touchType, getComponentName()
                .getSizeTag(), getComponentName());
    }

    @Override
    public void refreshSize() {
        // Third key slot under the grid, from margin + 2·keyWidth to margin + 3·keyWidth wide,
        // with its top at the grid's bottom edge and one key high.
        mRect.set(PopupLayoutMetrics.margin + PopupLayoutMetrics.keyWidth * 2,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.cellHeight * 4,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.keyWidth * 3,
                PopupLayoutMetrics.margin + PopupLayoutMetrics.cellHeight * 4 + PopupLayoutMetrics.keyHeight);
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mIsDown = true;
        getPopupPanel().invalidate();

        // Cleared on each press so that the release judges only this touch's repeating.
        mIsRepeatDelete = false;

        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_DELETE), REPEAT_START_DELAY); // 在开始自动删除之前至少要等待延迟这么久
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
        if (mIsRepeatDelete) { // 连续删除时手指移出按键则停止删除
            // Only checked once repeating has begun, so moving off the key before the first
            // message fires does not cancel it.
            if (!mRect.contains(x, y)) {
                mHandler.removeMessages(MSG_DELETE);
            }
        }
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
        mIsDown = false;
        getPopupPanel().invalidate();

        // Removed before the release action runs, so no further repeated delete follows it.
        mHandler.removeMessages(MSG_DELETE);

        // A plain release deletes one character only when no repeated delete has already run.
        if (direction == SlideDirection.NO_DIRECTION && !mIsRepeatDelete) {
            onDeleteAction();
        } else if (direction == SlideDirection.LEFT) {
            // Left and up slides act even when repeating has already run.
            onDeleteAllAction();
        } else if (direction == SlideDirection.UP) {
            onRestoreDeleteAction();
        }
    }

    final void onDeleteAction() {
        getGlobal().getMonkeyMachine().inputBack();
    }

    private void onDeleteAllAction() {
        getGlobal().getMonkeyMachine().inputBackAll();
    }

    private void onRestoreDeleteAction() {
        getGlobal().getKeyboardController().getInputInterface().restoreDeletedCharacters();
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this object. At most one
     * delete message is pending at a time because each handled message posts exactly one
     * successor.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_DELETE:
                // Set before the delete so that a release after this point skips the
                // single-character delete.
                mIsRepeatDelete = true;

                onDeleteAction();

                Message newMsg = Message.obtain(mHandler, MSG_DELETE);
                mHandler.sendMessageDelayed(newMsg, REPEAT_INTERVAL);
                break;
            }
            return true;
        }
    });
}
