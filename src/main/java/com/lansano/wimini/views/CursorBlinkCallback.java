/*
 * Drives ComposingView's blink: each message with what 1 flips cursorVisible, requests a redraw
 * and queues the next message 700 ms later, so the blinking continues until stopBlink removes it.
 */
package com.lansano.wimini.views;

import android.os.Handler;
import android.os.Message;

class CursorBlinkCallback implements Handler.Callback {
    final ComposingView composingView;

    CursorBlinkCallback(ComposingView view) {
        composingView = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            composingView.cursorVisible = !composingView.cursorVisible;
            composingView.invalidate();
            composingView.blinkHandler
                    .sendMessageDelayed(Message.obtain(composingView.blinkHandler, 1), 700);
        }
        return true;

    }
}
