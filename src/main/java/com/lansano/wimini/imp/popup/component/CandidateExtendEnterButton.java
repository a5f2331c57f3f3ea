/*
 * Provides an enter button in the candidate extend popup that sends enter through
 * getMonkeyMachine(). A press shows the pressed style and posts MSG_LONG_PRESS after 400 ms; each
 * delivery reposts itself 50 ms later and sends enter again. Sliding in any direction while the
 * press is still tracked, releasing, or a status reset removes the pending message.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class CandidateExtendEnterButton extends PopupComponentTemplate {
    private static final int MSG_LONG_PRESS = 0;
    private static final int REPEAT_INTERVAL = 50; // in milliseconds
    private static final int REPEAT_START_DELAY = 400;

    private boolean mIsDown;
    private Rect mRect;

    /**
     * True from press until a slide or release; it stays true once repetition begins, so a slide
     * also stops repeated enters.
     */
    private boolean mWaitingForLongPress = false;

    /**
     * Bound to the constructing thread's Looper; the message is reposted before onEnter so
     * repetition continues in 50 ms steps.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            if (msg.what == MSG_LONG_PRESS) {
                Message message = Message.obtain(mHandler, MSG_LONG_PRESS);
                mHandler.sendMessageDelayed(message, REPEAT_INTERVAL);
                onEnter();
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
        // The label is a fixed string drawn with the normal or pressed text style.
        KeyboardPainter.drawComponentText(canvas, mRect, false, "换行", keyStyle, getComponentName().getSizeTag(),
                getComponentName());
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
        mWaitingForLongPress = true;
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_LONG_PRESS), REPEAT_START_DELAY);
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent me, SlideDirection dir) {
        if (mWaitingForLongPress) {
            if (dir != SlideDirection.NO_DIRECTION) {
                mHandler.removeMessages(MSG_LONG_PRESS);
                mWaitingForLongPress = false;
            }
        }
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent me, SlideDirection dir) {
        mIsDown = false;
        getPopupPanel().invalidate();
        mWaitingForLongPress = false;
        mHandler.removeMessages(MSG_LONG_PRESS);

        // A release without a slide sends one enter, even when repeated enters were already sent;
        // a release after a slide sends none.
        if (dir == SlideDirection.NO_DIRECTION) {
            onEnter();
        }
    }

    @Override
    public void refreshSize() {
        setSize();
    }

    @Override
    public void resetInTouchStatus() {
        mIsDown = false;
        mWaitingForLongPress = false;
        mHandler.removeMessages(MSG_LONG_PRESS);
    }

    final void onEnter() {
        getGlobal().getMonkeyMachine().inputEnter();
    }

    /**
     * Fifth row of the right-hand column: y runs from 4 * cellHeight to 5 * cellHeight, so with
     * cellHeight 50 the button spans 200 to 250.
     */
    protected void setSize() {
        // TODO consider RTL
        mRect = new Rect(KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth, KeyLayoutMetrics.cellHeight * 4,
                KeyLayoutMetrics.gap * 2 + KeyLayoutMetrics.panelWidth + KeyLayoutMetrics.cellWidth,
                KeyLayoutMetrics.cellHeight * 5);
    }

}
