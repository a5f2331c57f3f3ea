/*
 * Provides one shared KeyboardEventListener whose callbacks do nothing and return the same
 * instance. Chained calls such as getEventInterface().onKeyboardChanged() therefore still work
 * when no listener is connected. ContainerImp holds it by default and again after disconnect.
 */
package com.lansano.wimini.imp.fake;

import com.lansano.wimini.input2.KeyboardEventListener;

/**
 * A empty implementation of {@link KeyboardEventListener}. It will do nothing.
 */
public class FakeEventInterface implements KeyboardEventListener {
    private static final FakeEventInterface INSTANCE = new FakeEventInterface();

    private FakeEventInterface(){

    }

    public static FakeEventInterface getInstance(){
        return INSTANCE;
    }

    @Override
    public KeyboardEventListener onKeyboardChanged(){
        return this;
    }

    @Override
    public KeyboardEventListener onPressDown() {
        return this;
    }

    public KeyboardEventListener onPressUp() {
        return this;
    }

    @Override
    public KeyboardEventListener onSlide() {
        return this;
    }
}
