/*
 * Sends hardware key events straight to the service's onKeyDown and onKeyUp under a configuration
 * with an exposed qwerty keyboard. The tests check what the native engine ImeNative holds and what
 * lands in the editor. The field initialiser clears the engine and builds a host for each test
 * instance, and @After hides it. press returns whether the service consumed the down event, which
 * tells keys the keyboard takes apart from keys left to the app.
 */
package com.lansano.wimini;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.imp.candidate.CandidateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A hardware keyboard in Chinese mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "keysexposed-qwerty")
public class HardwareKeysTest {

    /**
     * JUnit makes a new instance for each test, so this initialiser clears the engine and opens a
     * fresh host before every test method.
     */
    private final ImeHost host = start();

    /** The engine outlives the service, as in the process; each test starts it empty. */
    private static ImeHost start() {
        ImeNative.clearState();
        return new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
    }

    @After
    public void hide() {
        host.hide();
    }

    /**
     * The down and up events carry the same meta state. The looper is idled afterwards so posted
     * work runs before the asserts, and only the down event's result is returned.
     */
    private boolean press(int keyCode, int meta) {
        KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta);
        boolean consumed = host.service.onKeyDown(keyCode, down);
        host.service.onKeyUp(keyCode, new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, meta));
        ImeHost.idle();
        return consumed;
    }

    private void type(int... keyCodes) {
        for (int keyCode : keyCodes) {
            press(keyCode, 0);
        }
    }

    @Test
    public void lettersGoToTheEnginePagedAndPickedByDigit() {
        type(KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_I);
        assertEquals("ni", ImeNative.getWords());
        // EQUALS pages the candidate list forward, which leaves the selection at the new page's
        // start, an index above 0.
        type(KeyEvent.KEYCODE_EQUALS);
        CandidateManager candidates = host.service.components.getCandidateManager();
        int pageStart = candidates.getSelectIndex();
        assertTrue(pageStart > 0);
        // MINUS steps the selection back by one, to pageStart - 1.
        type(KeyEvent.KEYCODE_MINUS);
        assertEquals(pageStart - 1, candidates.getSelectIndex());
        // Paging forward again returns the selection to pageStart, and digit 1 then commits that
        // page's first candidate, the word read at pageStart.
        type(KeyEvent.KEYCODE_EQUALS);
        String word = ImeNative.getCandidateWord(pageStart);
        type(KeyEvent.KEYCODE_1);
        assertEquals(word, host.text());
    }

    @Test
    public void fullWidthPunctuationAndShiftSpaceToggle() {
        type(KeyEvent.KEYCODE_COMMA);
        // Comma and shift+1 both commit full-width punctuation in Chinese mode.
        press(KeyEvent.KEYCODE_1, KeyEvent.META_SHIFT_ON);
        assertEquals("，！", host.text());

        // Shift+space toggles the mode. After the first toggle, A is not consumed and the engine
        // gets no letter; the second toggle restores composing.
        press(KeyEvent.KEYCODE_SPACE, KeyEvent.META_SHIFT_ON);
        assertFalse(press(KeyEvent.KEYCODE_A, 0));
        assertEquals("", ImeNative.getWords());
        press(KeyEvent.KEYCODE_SPACE, KeyEvent.META_SHIFT_ON);
        assertTrue(press(KeyEvent.KEYCODE_A, 0));
        assertEquals("a", ImeNative.getWords());
    }

    @Test
    public void whileComposingCtrlLettersAreTheAppsAndShiftEqualsIsTheKeyboards() {
        type(KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_I);
        // Ctrl+C while "ni" is composing is left to the app and does not touch the composition,
        // while shift+equals is consumed by the keyboard.
        assertFalse(press(KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON));
        assertEquals("ni", ImeNative.getWords());
        assertTrue(press(KeyEvent.KEYCODE_EQUALS, KeyEvent.META_SHIFT_ON));
    }
}
