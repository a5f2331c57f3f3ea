/*
 * Reacts to keyboard events for the service. A keyboard change commits and clears any pending
 * composition, then sets the native engine's keyboard mode from the new keyboard. A key press
 * vibrates unless silent, and each handler returns this listener.
 */
package com.lansano.wimini;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.KeyVibrateFunction;
import com.lansano.wimini.input2.KeyboardEventListener;

class KeyboardListener implements KeyboardEventListener {
    final SoftKeyboard keyboard;

    KeyboardListener(SoftKeyboard softKeyboard) {
        keyboard = softKeyboard;
    }

    @Override
    public KeyboardEventListener onKeyboardChanged() {
        keyboard.components.getMonkeyMachine().commitCurrentAndClear();

        KeyboardName newKeyboard = keyboard.components.getKeyboardController().getCurrentKeyboard().getKeyboardName();
        // QK_CHINESE selects native mode 0 and NK_CHINESE selects mode 1; any other keyboard
        // leaves the mode as it was.
        switch (newKeyboard) {
            case QK_CHINESE:
                ImeNative.setKeyboardMode(0);
                break;
            case NK_CHINESE:
                ImeNative.setKeyboardMode(1);
                break;
            default:
                break;
        }

        return this;
    }

    @Override
    public KeyboardEventListener onSlide() {
        return this;
    }

    /**
     * Unless key presses are silent, every press vibrates.
     */
    @Override
    public KeyboardEventListener onPressDown() {
        KeyVibrateFunction keyVibrate = KeyVibrateFunction.getInstance();
        boolean silent = keyVibrate.isSilent();
        if (!silent) {
            keyVibrate.getVibrator().vibrate();
        }

        return this;
    }
}
