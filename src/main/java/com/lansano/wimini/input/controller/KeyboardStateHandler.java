/*
 * Declares a handler that attaches a StateListener to a KeyboardController, can refresh or reset,
 * and reports a FunctionName.
 */
package com.lansano.wimini.input.controller;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.input.keyboard.KeyboardController;

public interface KeyboardStateHandler {

    void attachKeyboard(StateListener listener, KeyboardController controller);

    void refresh();

    void reset();


    FunctionName getFunctionName();
}
