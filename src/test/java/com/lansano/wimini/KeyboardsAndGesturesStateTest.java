/*
 * Covers state that outlasts a single tap. That includes the vibration strength and the mute entry
 * on the 9-key pad's smile layer, the language remembered for each field id, and three cache files
 * written when the window hides. It reuses english(), smileTo and tapCell from
 * KeyboardsAndGesturesTest. The tests that save run AsyncTask work inline, so the writes finish
 * before the checks.
 */
package com.lansano.wimini;

import android.content.Context;
import android.os.Vibrator;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.KeyVibrateFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Key vibration and mute, the keyboard remembered per field, the caches saved on hiding. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardsAndGesturesStateTest {

    @Test
    public void keysVibrateAtTheSetStrengthUntilMuted() {
        ImeHost host = KeyboardsAndGesturesTest.english();
        ShadowVibrator vibrator = shadowOf((Vibrator) host.service.getSystemService(Context.VIBRATOR_SERVICE));
        host.tap(QKEnglishKeyName.A);
        // At the default strength a tap does not vibrate.
        assertFalse(vibrator.isVibrating());

        // Setting the strength to 50 yields a 30 ms vibration on the next tap, as the assert on
        // getMilliseconds requires.
        KeyVibrateFunction.getInstance().setStrength(50);
        host.tap(QKEnglishKeyName.B);
        assertTrue(vibrator.isVibrating());
        assertEquals(30, vibrator.getMilliseconds());
        // Advancing the clock 100 ms lets the 30 ms vibration end before the next taps are
        // checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // the 9-key number pad's smile layer holds the mute key
        host.tap(QKEnglishKeyName.SWITCH_NUMBER);
        // Sliding from the number keyboard's smile key to L2_4 swaps in the 9-key pad.
        KeyboardsAndGesturesTest.smileTo(host, QKNumberKeyName.SMILE, QKNumberKeyName.L2_4);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // N_3 on the pad's smile layer mutes key vibration, so the N_1 tap after it does not
        // vibrate. The second N_3 at 415 unmutes it.
        KeyboardsAndGesturesTest.smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.N_3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        host.tap(NKNumberKeyName.N_1);
        assertFalse(vibrator.isVibrating());
        KeyboardsAndGesturesTest.smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.N_3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        host.tap(NKNumberKeyName.N_1);
        assertTrue(vibrator.isVibrating());
        // N_2 on the smile layer leaves the pad for the number keyboard. The strength is then set
        // back to 0.
        KeyboardsAndGesturesTest.smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.N_2);
        KeyVibrateFunction.getInstance().setStrength(0);
        // "a" and "b" come from the English taps and the two "1"s from N_1, while the smile-layer
        // slides commit nothing.
        assertEquals("ab11", host.text());
    }

    /** Taps the language key unless the keyboard already is the given one. */
    private static void switchTo(ImeHost host, KeyboardName name) {
        // One tap of the language key is expected to reach the wanted keyboard; the assert fails
        // if it does not.
        if (host.keyboard().getKeyboardName() != name) {
            host.tap(QKEnglishKeyName.SWITCH_LANGUAGE);
        }
        assertEquals(name, host.keyboard().getKeyboardName());
    }

    /**
     * The field shares the editor's parent, and its id becomes EditorInfo.fieldId in show(), which
     * is how the service tells the fields apart.
     */
    private static EditText field(ImeHost host, int id) {
        EditText field = new EditText(host.activity);
        field.setId(id);
        ((ViewGroup) host.editor.getParent()).addView(field);
        return field;
    }

    @Test
    public void eachFieldGetsBackTheLanguageLastUsedInIt() {
        // AsyncTask work now runs inline on the calling thread, so anything saved in the
        // background is done when the test continues.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        EditText first = field(host, 11);
        EditText second = field(host, 12);
        // Hiding first ends the initial editor's input before the two new fields are used in turn.
        host.hide();

        host.show(first);
        switchTo(host, KeyboardName.QK_ENGLISH);
        host.tap(QKEnglishKeyName.A);
        host.hide();
        host.show(second);
        switchTo(host, KeyboardName.QK_CHINESE);
        // Typing "ni" and space in Chinese makes the second field's last use Chinese.
        host.tap(QKChineseKeyName.N, QKChineseKeyName.I, QKChineseKeyName.SPACE);
        host.hide();

        // Each field is shown again and must get back the keyboard last used in it: English for
        // the first, Chinese for the second.
        host.show(first);
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());
        host.hide();
        host.show(second);
        assertEquals(KeyboardName.QK_CHINESE, host.keyboard().getKeyboardName());
        host.hide();
    }

    @Test
    public void cachesAreWrittenWhenTheWindowHides() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // the process-wide keyboard parts keep the context they were started with
        File files = KeyboardPainter.appContext.getFilesDir();
        // Deleting the files first means the length check at the end can only pass if hiding wrote
        // them.
        String[] caches = {"frequent_symbol", "def_str", "keyboard_prefer"};
        for (String name : caches) {
            new File(files, name).delete();
        }
        switchTo(host, KeyboardName.QK_ENGLISH);
        host.tap(QKEnglishKeyName.SMILE);
        // Tapping the first category in a 1×5 grid and then the first cell of the 5×4 list commits
        // a symbol before switching to Chinese.
        KeyboardsAndGesturesTest.tapCell(host, SymbolKeyName.MAIN_CAT_AREA, 0, 1, 0, 5);
        KeyboardsAndGesturesTest.tapCell(host, SymbolKeyName.LIST, 0, 5, 0, 4);
        host.tap(QKEnglishKeyName.A);
        switchTo(host, KeyboardName.QK_CHINESE);
        // Preloading an emoji bitmap list before hiding gives the hide path emoji data as well.
        QQEmojiFunction.getInstance().preloadBitmaps(Arrays.asList("hello"));
        host.hide();
        // Each cache file must exist with nonzero length after hide(); the file name is the
        // failure message.
        for (String name : caches) {
            assertTrue(name, new File(files, name).length() > 0);
        }
    }
}
