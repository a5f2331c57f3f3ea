/*
 * Delete key of the number popup. A tap deletes one character, holding it repeats the delete, a
 * left slide deletes all text and an up slide restores deleted characters. A press posts a delayed
 * message to mHandler. Each handled message deletes once, posts the next and sets mIsRepeatDelete
 * so that the release skips its own delete. Release and resetInTouchStatus remove the pending
 * message to stop the loop.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.LargeSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class NumberPopupBackButton extends PopupComponentTemplate {

    /**
     * The delay before the first automatic delete is 400 ms, and the gap between later ones is 50
     * ms. A 500 ms hold therefore deletes three times, at 400, 450 and 500 ms.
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
        // Clearing the queued message and both flags returns the key to its idle state.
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
        KeyboardPainter.drawComponentIcon(canvas, mRect, false, Icon.DEL_ARROW, touchType, getComponentName()
                .getSizeTag(), getComponentName());
    }

    @Override
    public void refreshSize() {
        // Cell in column 2, row 3 of the large grid. With margin 8 and cells of 100 by 80 it is
        // (208,248)-(308,328).
        mRect.set(LargeSizes.margin + LargeSizes.cellWidth * 2,
                LargeSizes.margin + LargeSizes.cellHeight * 3,
                LargeSizes.margin + LargeSizes.cellWidth * 3,
                LargeSizes.margin + LargeSizes.cellHeight * 4);
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mIsDown = true;
        getPopupPanel().invalidate();

        // Reset on each press so that this touch's release is judged only by its own repeating.
        mIsRepeatDelete = false;

        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_DELETE), REPEAT_START_DELAY); // 在开始自动删除之前至少要等待延迟这么久
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
        if (mIsRepeatDelete) { // 连续删除时手指移出按键则停止删除
            // Checked only after repeating has started; a move off the key before the first
            // message fires leaves that message queued.
            if (!mRect.contains(x, y)) {
                mHandler.removeMessages(MSG_DELETE);
            }
        }
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
        mIsDown = false;
        getPopupPanel().invalidate();

        // Cancelled before the release action so the repeat loop cannot delete after it.
        mHandler.removeMessages(MSG_DELETE);

        // A plain release deletes one character only when repeating has not run.
        if (direction == SlideDirection.NO_DIRECTION && !mIsRepeatDelete) {
            onDeleteAction();
        } else if (direction == SlideDirection.LEFT) {
            // Slides left or up take effect whether or not repeating has run.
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
     * The handler runs on the Looper of the thread that builds this object, and each message
     * re-posts itself, so one delete message is pending at most.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_DELETE:
                // Marked before deleting, so a release from here on does not add a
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
