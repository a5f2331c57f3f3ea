/*
 * Supplies fixed fallback answers for the settings-manager methods, so a subclass overrides only
 * what it needs: nothing resolves, no keyboard is enabled, the manager reports ready, and both
 * default and alternate functions are null.
 */
package com.lansano.wimini.function.base;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.keymap.KeyBindingTable;

/**
 * Default implementations of the methods of a settings manager
 */
public abstract class DefaultFunction implements SettingsManager {

    @Override
    public FunctionName resolveFunction(KeyBindingTable data, KeyboardName keyboard) {
        // Null is the value that FunctionDispatcher.dispatchKey reads as unresolved, making it
        // move on to the next controller.
        return null;
    }

    @Override
    public boolean isEnabledFor(KeyboardName keyboard) {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public FunctionName getDefaultFunction() {
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
        return null;
    }
}
