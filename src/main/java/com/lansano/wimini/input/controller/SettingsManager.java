/*
 * Declares settings initialised from a Context and the shared KeyboardComponents, with a readiness
 * check. It supplies default and alternate functions, resolves one from a KeyBindingTable per
 * keyboard, and reports whether each KeyboardName is enabled.
 */
package com.lansano.wimini.input.controller;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.input.keymap.KeyBindingTable;

public interface SettingsManager {

    void init(Context ctx, KeyboardComponents global);

    boolean isReady();

    FunctionName getDefaultFunction();

    FunctionName getAlternateFunction();

    FunctionName resolveFunction(KeyBindingTable table, KeyboardName kbName);


    boolean isEnabledFor(KeyboardName name);
}
