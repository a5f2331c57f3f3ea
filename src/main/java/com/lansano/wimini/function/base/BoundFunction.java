package com.lansano.wimini.function.base;

import com.lansano.wimini.input.controller.KeyboardStateHandler;
import com.lansano.wimini.input.controller.StateListener;
import com.lansano.wimini.input.keyboard.KeyboardController;

/**
 * Binds a state handler to a state listener and a keyboard controller
 */
public abstract class BoundFunction implements KeyboardStateHandler {
    private StateListener host;
    private KeyboardController runtime;

    /**
     * Stores the listener and the controller and registers this handler
     * with both of them
     * @param host listener this handler is attached to
     * @param controller controller this handler is added to as a function
     *                   runtime
     */
    @Override
    public void attachKeyboard(StateListener host, KeyboardController controller) {
        // Both fields are set before registering, so they are already in place during attachTo and
        // addFunctionRuntime.
        this.host = host;
        this.runtime = controller;
        host.attachTo(this);
        controller.addFunctionRuntime(this);
    }

    /**
     * Detaches this handler from its listener and releases the listener
     */
    @Override
    public void refresh() {
        // Calling refresh before attachKeyboard, or twice in a row, throws NullPointerException
        // because host is null. runtime is left set.
        host.detachFrom(this);
        host = null;
    }
}
