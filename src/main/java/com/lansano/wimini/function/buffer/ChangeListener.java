package com.lansano.wimini.function.buffer;

/**
 * Implemented by objects that need to be informed of whenever the state
 * of the text buffer changes
 */
public interface ChangeListener {
    /**
     * Called when the content of the text buffer changes
     */
    void onChange();
}
