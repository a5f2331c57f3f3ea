/*
 * Declares the central input contract, which holds a KeyboardController per InputType, switches
 * between them, and reports changes to registered InputTypeListener objects. Drawing uses
 * per-keyboard key layer buffers plus separate onDrawPin and onDrawKeyboard passes. Touch arrives
 * as an event type with coordinates and the raw MotionEvent. Pin components are registered and
 * removed per KeyboardController, either at once or after a delay given in milliseconds. The text
 * editor, keyboard view and event listener are supplied together through connect and are dropped
 * through disconnect.
 */
package com.lansano.wimini.input;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.input2.KeyboardEventListener;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.KeyboardOptionApplier;
import com.lansano.wimini.input.pin.PinRenderer;

public interface InputController {

    // key layer buffer management
    void clearKeyLayerBuffer();
    /**
     * Buffer operations also come in keyboard-scoped forms, here and in getKeyLayerBufferCanvas,
     * which pair each key layer buffer with one KeyboardController.
     */
    void clearKeyLayerBuffer(KeyboardController keyboard);
    Canvas getKeyLayerBufferCanvas(KeyboardController keyboard);


    KeyboardController getCurrentKeyboard();

    void switchToInputType(InputType type, KeyboardOptionApplier option_applier);

    void registerInputTypeListener(InputTypeListener listener);

    void deregisterInputTypeListener(InputTypeListener listener);

    void setHasDefaultInputTypeOnField(boolean has_default);

    InputType getCurrentInputType();

    InputType getCurrentMainInputType();


    InputType getLastUserChosenMainInputType();

    KeyboardController getKeyboardByInputType(InputType type);

    void setKeyboard(InputType type, KeyboardController controller);

    KeyboardController[] getAllKeyboard();

    TextEditor getInputInterface();

    KeyboardEventListener getEventInterface();



    void refreshSize();

    void clearKeyInTouchStatus();

    void clearAllStatus();



    void setCurrentInputType(InputType type);

    void notifyThemeChanged();



    void redrawCurrent();

    void beforeShown();

    void afterHidden();

    void onTouchEvent(int event_type, int x, int y, MotionEvent ev);

    void registerPinComponent(PinRenderer pin_component, KeyboardController controller);

    // immediately remove the component from the display
    void removePinComponentNow(PinRenderer pin_component, KeyboardController controller);

    // remove the component after the given delay
    void removePinComponentDelayed(PinRenderer pin_component, int delayMillis, KeyboardController controller);


    void clearPinComponents();

    void clearPinComponents(KeyboardController controller);


    void onDrawPin(Canvas canvas);

    void onDrawKeyboard(Canvas canvas);

    void disconnect();

    void connect(TextEditor inputInterface, KeyboardView viewInterface, KeyboardEventListener eventInterface);

    KeyboardView getViewInterface();
}
