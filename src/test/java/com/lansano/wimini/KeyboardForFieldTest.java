/*
 * Checks which keyboard ImeHost.show() brings up for a field's input type. A number class gives
 * one of the two number keyboards and a password variation gives the English keyboard. A plain
 * text field shown after hide() returns to the Chinese input type.
 */
package com.lansano.wimini;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.lansano.wimini.define.KeyboardName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The keyboard that fits the editor appears. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardForFieldTest {

    @Test
    public void numberPasswordAndTextFieldsGetTheirKeyboards() {
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_DONE);
        assertTrue(host.service.isInputViewShown());
        KeyboardName number = host.keyboard().getKeyboardName();
        // The keyboard's name is the failure message, so a mismatch shows which keyboard appeared.
        assertTrue(number.toString(), number == KeyboardName.QK_NUMBER || number == KeyboardName.NK_NUMBER);

        host.editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Changing the input type alone does not reach the service; show() restarts input with a
        // new EditorInfo built from the field.
        host.show(host.editor);
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());

        // the next ordinary field is not held to the password field's English
        host.hide();
        // hide() above finished the password field's input before the plain field is shown.
        host.editor.setInputType(InputType.TYPE_CLASS_TEXT);
        host.show(host.editor);
        assertEquals(com.lansano.wimini.define.InputType.CHINESE,
                host.service.components.getKeyboardController().getCurrentInputType());
    }
}
