/*
 * Touch handler for a letter key that sends its number label to the MonkeyMachine on a tap, or
 * hands a slide to the key's slide action for that direction. mCurrentDirection tracks the
 * direction under the finger across down, move and up. When the finger leaves one direction, that
 * direction's action gets leaveSlide before the next one takes over. The label is fetched once, in
 * initAfterCreate.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;

public class DfltNKCHLetterAction extends KeyComponentTemplate implements TouchActionListener {

    /**
     * 当前 手指位置 的滑动方向 NO_DIRECTION代表在按键中央
     */
    private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION;
    /**
     * Text for this key, taken from ChineseKeyFunction's number label for the key name; null until
     * initAfterCreate runs.
     */
    private String mToKernelText;

    private void onClick() {
        getGlobal().getMonkeyMachine().inputLetter(mToKernelText);
    }

    @Override
    public void initAfterCreate() {
        // 获得该按键 输送到字库前的字符
        mToKernelText = ChineseKeyFunction.getInstance().getNumberLabel(getKey().getKeyName());
    }

    @Override
    public void onActionDown(int localX, int localY, MotionEvent event) {
        // When the native state is 2, the native language is set for the current keyboard inside a
        // begin/end session, before the press is shown. Keyboards other than NK_CHINESE and
        // QK_CHINESE leave it unchanged.
        if (ImeNative.getState() == 2) {
            ImeNative.beginSession();
            switch (getGlobal().getKeyboardController().getCurrentKeyboard().getKeyboardName()) {
            case NK_CHINESE:
                ImeNative.setLanguage(1);
                break;
            case QK_CHINESE:
                ImeNative.setLanguage(0);
                break;
            default:
                break;
            }
            ImeNative.endSession();
        }
        // reset inner status
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        // mark invalidate
        getKey().getDisplay().goReverseColor();
        // 令整个键盘图层失效，重新绘制
        getContainer().getViewInterface().invalidateKeyboardLayer();
    }

    @Override
    public void onActionMove(int localX, int localY, SlideDirection direction, MotionEvent event) {
        // 滑动方向是否改变
        if (!(mCurrentDirection == direction)) {
            // 先去处理上一个方向
            if (!(mCurrentDirection == SlideDirection.NO_DIRECTION)) {
                SlideActionKey lastAction = getKey().getSlideAction(mCurrentDirection);
                if (!(lastAction == null)) {
                    // 离开slide
                    lastAction.leaveSlide();
                }
            }
            // 后处理新方向
            mCurrentDirection = direction;
        }
        // 如果当前处于一个滑动状态
        if (!(mCurrentDirection == SlideDirection.NO_DIRECTION)) {
            SlideActionKey slideAction = getKey().getSlideAction(direction);
            if (!(slideAction == null)) {
                slideAction.onSlideAt(localX, localY, event);
            }
        }
    }

    @Override
    public void onActionUp(int localX, int localY, SlideDirection direction, MotionEvent event) {
        // reset status
        mCurrentDirection = SlideDirection.NO_DIRECTION;
        // mark invalidate
        getKey().getDisplay().goNormalColor();
        // invalidate once
        getContainer().getViewInterface().invalidateKeyboardLayer();
        // 判断进行 按下相应 or 滑动相应
        if (direction == SlideDirection.NO_DIRECTION) {
            onClick();
        } else {
            SlideActionKey slideAction = getKey().getSlideAction(direction);
            if (!(slideAction == null)) {
                slideAction.doSlideAction();
            }
        }
    }

    @Override
    public void resetInTouchStatus() {
        mCurrentDirection = SlideDirection.NO_DIRECTION;
    }

}
