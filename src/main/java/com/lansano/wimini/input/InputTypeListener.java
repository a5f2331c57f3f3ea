package com.lansano.wimini.input;

/**
 * Registered through InputController.registerInputTypeListener and removed with
 * deregisterInputTypeListener.
 */
public interface InputTypeListener {

    // called after the input type is changed
    void onChanged();
}
