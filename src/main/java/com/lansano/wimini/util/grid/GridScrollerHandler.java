/*
 * Runs the scroller's fling and bounce-back animations one frame per message on the scroller's
 * Handler. Message 0 moves the window by direction times speed times 10 pixels, lowers the speed
 * by mAlpha and reposts itself after 10 ms until the speed runs out or the window passes an edge,
 * then hands over to bounce-back. Message 1 steps the requested start back toward the nearest edge
 * by mSlideBackStep each frame and snaps to the edge on the step that would reach it.
 */
package com.lansano.wimini.util.grid;

import android.os.Handler;
import android.os.Message;

class GridScrollerHandler implements Handler.Callback {
    final GridScroller scroller;

    GridScrollerHandler(final GridScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: // off finger slide
                scroller.drawTo(
                    (int) (scroller.mSlideDirection * scroller.mSpeed * 10.0F),
                    (int) (scroller.mShowStartPx + scroller.mSlideDirection * scroller.mSpeed * 10.0F));
                scroller.onInvalidate();
                scroller.mSpeed -= scroller.mAlpha;
                if (scroller.isOffLimits() || !(scroller.mSpeed > 0)) {
                    scroller.scrollBackIfOffLimits();
                    break;
                }
                scroller.mHandler.sendMessageDelayed(Message.obtain(scroller.mHandler, 0), 10L);
                break;
            case 1: // slide back to limits
                boolean restart = false;
                if (scroller.mShowStartPx < 0) {
                    restart = true;
                    // Steps work on the undamped requested start: from -100 with jam factor 4,
                    // requests -75, -50 and -25 show -18, -12 and -6, then 0 ends the bounce.
                    int nextIntentShowStartPx = scroller.mIntentShowStartPx + scroller.mSlideBackStep;
                    if (nextIntentShowStartPx >= 0) {
                        restart = false;
                        nextIntentShowStartPx = 0;
                    }
                    scroller.drawTo(scroller.mSlideBackStep, nextIntentShowStartPx);
                    scroller.onInvalidate();
                } else if (scroller.mShowEndPx > Math.max(scroller.mAllHeight, scroller.mShowHeight)) {
                    restart = true;
                    int nextIntentShowStartPx = scroller.mIntentShowStartPx - scroller.mSlideBackStep;
                    // The bottom edge is max(mAllHeight, mShowHeight), so content shorter than the
                    // view settles at start 0.
                    if (nextIntentShowStartPx + scroller.mShowHeight <= Math.max(scroller.mAllHeight, scroller.mShowHeight)) {
                        restart = false;
                        nextIntentShowStartPx = Math.max(scroller.mAllHeight, scroller.mShowHeight) - scroller.mShowHeight;
                    }
                    scroller.drawTo(scroller.mSlideBackStep, nextIntentShowStartPx);
                    scroller.onInvalidate();
                }
                if (restart) {
                    scroller.mHandler.sendMessageDelayed(Message.obtain(scroller.mHandler, 1), 10L);
                }
                break;
            default:
                break;
        }/** end switch **/
        // Returning true marks every message, known code or not, as handled.
        return true;
    }
}
