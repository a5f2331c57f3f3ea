/*
 * Drives a popup delete button through a Handler: a press posts MSG_DELETE after 400 ms, and each
 * delivery reposts itself 50 ms later before deleting one character through getMonkeyMachine().
 * mIsRepeatDelete marks that repetition has begun, which lets the release decide whether a plain
 * tap still needs its single deletion. Every release and reset removes pending messages and
 * redraws follow the pressed flag.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

/**
 * @class CandidateExtendBackButton
 * @overview Deletes on tap and repeats while held; sliding left deletes all,
 *           sliding up restores the deleted characters.
 *
 */
public class CandidateExtendBackButton extends PopupComponentTemplate {

    private static final int MSG_DELETE = 0;
    private static final int REPEAT_INTERVAL = 50; // in milliseconds
    private static final int REPEAT_START_DELAY = 400;

    private boolean mIsDown;
    private Rect mRect;

    boolean mIsRepeatDelete;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so the component must be
     * built on a thread that has one. Reposting before onDeleteAction keeps the 50 ms cadence; for
     * example, a 500 ms hold deletes at 400, 450 and 500 ms.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            if (msg.what == MSG_DELETE) {
                mIsRepeatDelete = true;
                Message message = Message.obtain(mHandler, MSG_DELETE);
                mHandler.sendMessageDelayed(message, REPEAT_INTERVAL);
                onDeleteAction();
            }
            return true;
        }
    });

    @Override
    public void afterHidden() {

    }

    @Override
    public void beforeShown() {

    }

    @Override
    public void drawComponent(Canvas canvas) {
        KeyStyleTouchType keyStyle = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
        KeyboardPainter.drawComponentIcon(canvas, mRect, false, Icon.DEL_ARROW, keyStyle, getComponentName()
                .getSizeTag(), getComponentName());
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
        mIsRepeatDelete = false;
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_DELETE), REPEAT_START_DELAY);
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent me, SlideDirection dir) {
        // Repetition stops once the finger leaves the button after it has begun; a move out before
        // the first 400 ms does not cancel the pending message.
        if (mIsRepeatDelete && !mRect.contains(x, y)) {
            mHandler.removeMessages(MSG_DELETE);
        }
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent me, SlideDirection dir) {
        mIsDown = false;
        getPopupPanel().invalidate();
        mHandler.removeMessages(MSG_DELETE);

        // mIsRepeatDelete stays true after a move-out cancel, so a plain release then deletes
        // nothing more; directions other than none, left and up do nothing.
        if (dir == SlideDirection.NO_DIRECTION) {
            if (!mIsRepeatDelete) {
                onDeleteAction();
            }
        } else if (dir == SlideDirection.LEFT) {
            onDeleteAllAction();
        } else if (dir == SlideDirection.UP) {
            onRestoreDeleteAction();
        }
    }

    @Override
    public void refreshSize() {
        setSize();
    }

    @Override
    public void resetInTouchStatus() {
        mHandler.removeMessages(MSG_DELETE);
        mIsRepeatDelete = false;
        mIsDown = false;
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
     * Places the button one cell wide in the second row (cellHeight to 2 * cellHeight), starting
     * at panelWidth plus two gaps; for example gap 4, panelWidth 300, cellWidth 60 and cellHeight
     * 50 give left 308, right 368, top 50, bottom 100.
     */
    protected void setSize() {
        // XXX Consider RTL language
        mRect = new Rect(KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth, KeyLayoutMetrics.cellHeight,
                KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth
                + KeyLayoutMetrics.cellWidth, KeyLayoutMetrics.cellHeight * 2);
    }

}
