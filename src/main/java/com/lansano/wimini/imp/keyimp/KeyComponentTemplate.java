/*
 * Stores the shared keyboard components, the owning key and the keyboard controller handed in
 * through the setters, and exposes them to the key actions that extend it. All three fields stay
 * null until those setters run.
 */
package com.lansano.wimini.imp.keyimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.pin.KeyComponent;
import com.lansano.wimini.input.pin.KeyManager;

public abstract class KeyComponentTemplate implements KeyComponent {

    private KeyboardComponents mGlobal;
    private KeyManager mKey;
    private KeyboardController mKeyboard;

    /**
     * Goes through the shared components, so it needs setGlobal rather than setKeyboard.
     */
    public final InputController getContainer() {
        return mGlobal.getKeyboardController();
    }

    public KeyboardComponents getGlobal() {
        return mGlobal;
    }

    @Override
    public KeyManager getKey() {
        return mKey;
    }

    public final KeyboardController getKeyboard() {
        return mKeyboard;
    }

    /**
     * Invalidates only this key, found on its keyboard by the key's name.
     */
    public void markInvalidate() {
        mKeyboard.markInvalidate(mKey.getKeyName());
    }

    @Override
    public void setGlobal(KeyboardComponents global) {
        mGlobal = global;
    }

    @Override
    public void setKey(KeyManager key) {
        mKey = key;
    }

    @Override
    public void setKeyboard(KeyboardController keyboard) {
        mKeyboard = keyboard;
    }

}
