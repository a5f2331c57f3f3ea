/*
 * Drives the English soft keyboard through ImeHost, which taps keys at their touch centres and
 * reads the editor's text back. The tests cover letters under shift and caps lock, delete as a
 * tap, a hold and two slides, and how space and enter reach the editor. Each test builds its own
 * host with english(), so every field has the email-address text variation and only the imeOptions
 * differ.
 */
package com.lansano.wimini;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lansano.wimini.define.keyname.QKEnglishKeyName.*;
import static org.junit.Assert.assertEquals;

/** English letters, shift and caps lock, delete, space and enter. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTypingTest {

    /**
     * The imeOptions value decides what enter reports to the editor; the third test passes
     * IME_ACTION_SEND to see it arrive.
     */
    private static ImeHost english(int imeOptions) {
        return new ImeHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, imeOptions);
    }

    @Test
    public void lettersShiftAndCapsLock() {
        ImeHost host = english(EditorInfo.IME_ACTION_DONE);
        host.tap(H, I);
        // One SHIFT tap capitalises only the next letter, so A is upper and b lower.
        host.tap(SHIFT);
        host.tap(A, B);
        host.tap(SHIFT);
        // A second SHIFT right after the first locks caps, so both C and D come out upper.
        host.tap(SHIFT);
        host.tap(C, D);
        // One more SHIFT releases the lock, which is why e is lower and the text is "hiAbCDe".
        host.tap(SHIFT);
        host.tap(E);
        assertEquals("hiAbCDe", host.text());
    }

    @Test
    public void deleteTapHoldUndoAndDeleteAll() {
        ImeHost host = english(EditorInfo.IME_ACTION_DONE);
        host.tap(A, B, C, D);
        // A single tap removes one character: "abcd" becomes "abc".
        host.tap(BACK);
        assertEquals("abc", host.text());
        // Holding delete for 600 ms of main-looper time clears all of the remaining "abc".
        host.hold(BACK, 600);
        assertEquals("", host.text());
        host.tap(X, Y, Z);
        // Sliding left by a quarter of the keyboard width wipes "xyz". The upward slide by a third
        // of the height below brings it back, as the next assert checks.
        host.slide(BACK, -host.service.keyboardView.getWidth() / 4, 0);
        assertEquals("", host.text());
        host.slide(BACK, 0, -host.service.keyboardView.getHeight() / 3);
        assertEquals("xyz", host.text());
    }

    @Test
    public void spaceAndEnterWithTheEditorsAction() {
        ImeHost host = english(EditorInfo.IME_ACTION_SEND);
        // A one-element array lets the anonymous listener write a value the test can read after
        // the taps.
        final int[] action = {0};
        host.editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                action[0] = actionId;
                return true;
            }
        });
        host.tap(O, K);
        host.tap(SPACE);
        host.tap(ENTER);
        // Space commits a space, while enter adds no text and instead fires the editor action
        // SEND.
        assertEquals("ok ", host.text());
        assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);

        final int[] key = {0};
        host.editor.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                key[0] = keyCode;
                return true;
            }
        });
        // With IME_FLAG_NO_ENTER_ACTION set, show() is called again so the service gets a fresh
        // EditorInfo. Enter then arrives as a KEYCODE_ENTER key event on the listener rather than
        // as an editor action.
        host.editor.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        host.show(host.editor);
        host.tap(ENTER);
        assertEquals(KeyEvent.KEYCODE_ENTER, key[0]);
    }
}
