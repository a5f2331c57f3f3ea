package com.lansano.wimini.function.base;

import com.lansano.wimini.input.controller.KeyboardStateHandler;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.controller.StateListener;
import java.util.HashSet;

/**
 * Keeps the set of keyboard state handlers attached to this function
 */
public abstract class ObservableFunction implements SettingsManager, StateListener {
    /**
     * Membership uses equals and hashCode. Attaching a handler twice keeps one entry, and removing
     * an absent handler does nothing.
     */
    private final HashSet listeners = new HashSet();

    /**
     * Adds the handler to the set of attached handlers
     * @param handler to be added
     */
    @Override
    public void attachTo(KeyboardStateHandler handler) {
        listeners.add(handler);
    }

    /**
     * Removes the handler from the set of attached handlers
     * @param handler to be removed
     */
    @Override
    public void detachFrom(KeyboardStateHandler handler) {
        listeners.remove(handler);
    }

}
