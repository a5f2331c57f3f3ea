/*
 * Touch handler for a key that commits one of five characters, chosen by the slide direction at
 * release. A press turns the key to reverse colour and redraws the keyboard layer, and moves
 * refresh the pin display. A release removes the pin after a delay, restores normal colour,
 * redraws, and then commits.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.TouchActionListener;

public class DfltNKCHFourSymAction extends KeyComponentTemplate implements TouchActionListener {

    @Override
    public void initAfterCreate() {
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
        getKey().getDisplay().refreshPinWhileMove(localX, localY, direction);
    }

    @Override
    public void onActionUp(int localX, int localY, SlideDirection direction, MotionEvent event) {
        getKey().getDisplay().removePinDelayed();
        // mark invalidate
        getKey().getDisplay().goNormalColor();
        // 令整个键盘图层失效一次
        getContainer().getViewInterface().invalidateKeyboardLayer();
        // 按键输出
        switch (direction) {
        case NO_DIRECTION:
            getContainer().getInputInterface().commitStringToScreen("1");
            break;
        case LEFT:
            getContainer().getInputInterface().commitStringToScreen("！");
            break;
        case UP:
            getContainer().getInputInterface().commitStringToScreen("，");
            break;
        case RIGHT:
            getContainer().getInputInterface().commitStringToScreen("?");
            break;
        case DOWN:
            getContainer().getInputInterface().commitStringToScreen("。");
            break;
        default:
            break;
        }
    }

    @Override
    public void resetInTouchStatus() {
        // DO nothing
    }

}
