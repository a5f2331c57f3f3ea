/*
 * A listener that attaches to and detaches from a KeyboardStateHandler and is told when the
 * keyboard changes.
 */
package com.lansano.wimini.input.controller;

import com.lansano.wimini.input.keyboard.KeyboardController;

public interface StateListener {

    void attachTo(KeyboardStateHandler stateHandler);

    void detachFrom(KeyboardStateHandler controller);


    void onKeyboardChanged(KeyboardController controller);
}
