/*
 * Turns touches on a key into text-cursor movement: a horizontal drag moves the cursor one step
 * per symbol width travelled, vertical slides go to the key's slide actions, and a tap in the
 * centre calls onClick. onActionMove reclassifies every point with reCalDirection, keeps the last
 * consumed x in mLastCursorX, and calls moveCursor while the finger is left or right of the key.
 * When the finger enters the band two symbol widths from either screen edge, moveCursor starts a
 * self-reposting handler message that keeps moving the cursor every DELAY ms. The repeats stop
 * when the finger leaves that band, the direction changes or resetInTouchStatus runs. Once any
 * horizontal move has happened, mMoved suppresses vertical slide actions and the click for the
 * rest of the touch.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.dimens.SymbolSizes;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.KeyRegions;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

/**
 * 移动光标行为模板
 */
public abstract class QKMoveCursorActionTemplate extends KeyComponentTemplate implements TouchActionListener {
    /** 滑屏方向 */
    private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION;
    /** 上一次移动的X坐标 */
    private int mLastCursorX;
    /** 该行为是否移动过 */
    private boolean mMoved = false;
    /** 消息 */
    private static final int MSG_REPEAT = 0;
    /** 移动延迟 */
    private static final int DELAY = 100;
    /** 是否是重复消息 */
    private boolean mIsRepeating = false;
    /** 重复消息参数 */
    private static final int ARG_LEFT = 0;
    /**
     * In repeat messages, arg1 holds the direction (ARG_LEFT or ARG_RIGHT) and arg2 reuses the
     * same constants as a select flag (ARG_RIGHT means select).
     */
    private static final int ARG_RIGHT = 1;
    /** 重复移动消息 */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean isSelect = msg.arg2 == ARG_RIGHT;
            if(msg.arg1 == ARG_LEFT) {
                moveLeft(isSelect);
            }
            else {
                moveRight(isSelect);
            }
            
            // Reposting with the same arguments is what keeps the repetition alive; the select
            // flag stays as it was when the repeat began.
            Message m = mHandler.obtainMessage(MSG_REPEAT);
            m.arg1 = msg.arg1;
            m.arg2 = msg.arg2;
            mHandler.sendMessageDelayed(m, DELAY);
            return true;
        }
    });

    /**
     * Whether cursor moves extend a selection; it is read on every moveCursor call.
     */
    protected abstract boolean isNeedMoveWithSelect();

    /**
     * Dead zone of ts on both axes around the touch centre gives NO_DIRECTION. Inside the key's
     * vertical band and more than ts to either side gives LEFT or RIGHT; above or below the key
     * gives UP or DOWN; otherwise the caller's dir is returned unchanged. Example: ts 40, centre
     * (200,100), band 60..140, point (150,100) gives LEFT because 150 < 160.
     */
    private SlideDirection reCalDirection(int x, int y, SlideDirection dir) {
        int ts = SymbolSizes.symbolHeight;
        if (getGlobal().getMonkeyMachine().isInputPinYin()) {
            // The int compound assignment truncates, so 25 becomes 37.
            ts *= 1.5;
        }
        KeyRegions rets = getKey().getLayout();
        int centerX = rets.getTouchCenterX();
        int centerY = rets.getTouchCenterY();
        if(Math.abs(x - centerX) <= ts && Math.abs(y - centerY) <= ts) {
            dir = SlideDirection.NO_DIRECTION;
        }
        else {
            Rect r = rets.getKeyTouchRegion();
            // Strict bounds: a y exactly on r.top or r.bottom skips this and is classed UP or DOWN
            // below.
            if(y > r.top && y < r.bottom) {
                if(x < centerX - ts) {
                    dir = SlideDirection.LEFT;
                    return dir;
                }
                if(x > centerX + ts) {
                    dir = SlideDirection.RIGHT;
                    return dir;
                }
            }   
            if(y <= r.top) {
                dir = SlideDirection.UP;
            }
            else if(y >= r.bottom) {
                dir = SlideDirection.DOWN;
            }
        }
        return dir;
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        mMoved = false;
        mIsRepeating = false;
        DisplayKey d = getKey().getDisplay();
        d.goReverseColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
        d.showPin();
    }

    /**
     * Only whole steps are consumed and mLastCursorX advances by whole steps, so remainders carry
     * over. Example: step 30, last 300, x 235 gives distance -65, two left moves, last 240, and -5
     * is carried.
     */
    protected void moveCursor(int x) {
        boolean isSelect = isNeedMoveWithSelect();
        int step = SymbolSizes.symbolWidth;
        int d = step * 2;
        // While repeating, mLastCursorX is not updated, so rebasing here keeps the drag back from
        // the edge from being replayed as opposite moves.
        if(mIsRepeating && x > d && x < ScreenInfo.screenWidth - d) {
            mHandler.removeMessages(MSG_REPEAT);
            mIsRepeating = false;
            mLastCursorX = x;
        }
        
        int distance = x - mLastCursorX;
        if(distance < 0) {
            while(distance <= -step) {
                distance += step;
                mLastCursorX -= step;
                SlideVibrateFunction slideVibrate = SlideVibrateFunction.getInstance();
                if(!slideVibrate.isSilent()) {
                    slideVibrate.getVibrator().vibrate();
                }
                
                moveLeft(isSelect);
            }
        }
        
        if(distance > 0) {
            while(distance >= step) {
                distance -= step;
                mLastCursorX += step;
                SlideVibrateFunction slideVibrate = SlideVibrateFunction.getInstance();
                if(!slideVibrate.isSilent()) {
                    slideVibrate.getVibrator().vibrate();
                }
                
                moveRight(isSelect);
            }
        }
        
        // mIsRepeating makes each edge entry post just one repeat chain.
        if(x <= d && !mIsRepeating) {
            mIsRepeating = true;
            Message m = mHandler.obtainMessage(MSG_REPEAT);
            m.arg1 = ARG_LEFT;
            m.arg2 = isSelect ? ARG_RIGHT : ARG_LEFT;
            mHandler.sendMessageDelayed(m, DELAY);
            return;
        }
        
        if(x >= ScreenInfo.screenWidth - d && !mIsRepeating) {
            mIsRepeating = true;
            Message m = mHandler.obtainMessage(MSG_REPEAT);
            m.arg1 = ARG_RIGHT;
            m.arg2 = isSelect ? ARG_RIGHT : ARG_LEFT;
            mHandler.sendMessageDelayed(m, DELAY);
            return;
        }
    }
    
    protected void moveLeft(boolean isSelect) {
        getContainer().getInputInterface().moveCursorLeft(isSelect);
    }

    protected void moveRight(boolean isSelect) {
        getContainer().getInputInterface().moveCursorRight(isSelect);
    }

    /**
     * Order matters: the old slide action is left and edge repeats stop before the new direction
     * is stored.
     */
    @Override
    public void onActionMove(int x, int y, SlideDirection d, MotionEvent event) {
        d = reCalDirection(x, y, d);
        if(mCurrentDirection != d) {
            if(mCurrentDirection != SlideDirection.NO_DIRECTION){
                SlideActionKey k = getKey().getSlideAction(mCurrentDirection);
                if(k != null)
                    k.leaveSlide();
                if(mCurrentDirection == SlideDirection.LEFT || mCurrentDirection == SlideDirection.RIGHT) {
                    getKey().getDisplay().removePinNow();
                    mHandler.removeMessages(MSG_REPEAT);
                    mIsRepeating = false;
                }
            }
            if(d == SlideDirection.NO_DIRECTION) {
                getKey().getDisplay().showPin();
            }

            if(d == SlideDirection.LEFT || d == SlideDirection.RIGHT) {
                // Counting starts from where the finger entered the side zone, not from the touch
                // centre.
                mLastCursorX = x;
            }
            mCurrentDirection = d;
        }

        if(d == SlideDirection.UP || d == SlideDirection.DOWN) {
            // Vertical slide previews run only if the cursor has not moved horizontally during
            // this touch.
            if (!mMoved){
                SlideActionKey k = getKey().getSlideAction(d);
                if(k != null) {
                    getKey().getDisplay().removePinNow();
                    k.onSlideAt(x, y, event);
                }
            }
        }

        if(d == SlideDirection.LEFT || d == SlideDirection.RIGHT) {
            moveCursor(x);
            // Set even when moveCursor consumed no whole step.
            mMoved = true;
        }
        getKey().getDisplay().refreshPinWhileMove(x, y, d);
    }

    @Override
    public void onActionUp(int x, int y, SlideDirection d, MotionEvent event) {
        // The direction is recomputed from the release point; a release to the left or right only
        // ends the touch.
        d = reCalDirection(x, y, d);
        if(d == SlideDirection.NO_DIRECTION){
            if(!mMoved)
                onClick();
        }
        else if(d == SlideDirection.UP || d == SlideDirection.DOWN) {
            if(!mMoved) {
                SlideActionKey k = getKey().getSlideAction(d);
                if(k != null)
                    k.doSlideAction();
            }
        }
        // Cancels any pending repeat before the display is restored.
        resetInTouchStatus();
        getKey().getDisplay().removePinDelayed();
        getKey().getDisplay().goNormalColor();
        getContainer().getViewInterface().invalidateKeyboardLayer();
    }

    @Override
    public void resetInTouchStatus() {
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        mLastCursorX = getKey().getLayout().getTouchCenterX();
        mMoved = false;
        mIsRepeating = false;
        mHandler.removeMessages(MSG_REPEAT);
    }
    
    protected abstract void onClick();

}
