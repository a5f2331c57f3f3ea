/*
 * Exercises the number pads, the symbol keyboard, the smile layer and slides on letter keys
 * through touch sequences built on ImeHost. english() gives an English field whose editor moves
 * the cursor on DPAD_LEFT by itself. smileTo and tapCell turn a pair of keys or a grid cell into
 * coordinates and are shared with KeyboardsAndGesturesStateTest. Tests assert the committed text
 * and, after each switch, the current KeyboardName.
 */
package com.lansano.wimini;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.dimens.SymbolSizes;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.input.pin.KeyRegions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Number and symbol keyboards, the smile layer and the letter-key slides. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardsAndGesturesTest {

    /**
     * An English field whose left arrow moves one character: the host's text layout (no native
     * graphics on every machine) would send the cursor to the line start.
     */
    static ImeHost english() {
        // The host is final so the key listener below can reach its editor.
        final ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                EditorInfo.IME_ACTION_DONE);
        host.editor.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Other keys return false, so the editor handles them as usual.
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    return false;
                }
                // Only the down event moves the selection, and Math.max keeps it from going below
                // 0. Both down and up return true, so neither reaches the editor's own left-arrow
                // handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    host.editor.setSelection(Math.max(0, host.editor.getSelectionStart() - 1));
                }
                return true;
            }
        });
        return host;
    }

    /** Presses the smile key, slides onto the target key and releases there. */
    static void smileTo(ImeHost host, IndexedComponentDescriptor smile, IndexedComponentDescriptor target) {
        // The finger goes from the smile key's centre to the target's centre in four equal MOVE
        // steps and is released on the target. For example, from (100,500) to (300,300) the moves
        // land at (150,450), (200,400), (250,350) and (300,300); each product is formed before
        // dividing by 4.
        KeyRegions from = host.keyboard().getKey(smile).getLayout();
        KeyRegions to = host.keyboard().getKey(target).getLayout();
        int x = from.getTouchCenterX();
        int y = from.getTouchCenterY();
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) {
            host.touch(MotionEvent.ACTION_MOVE, x + (to.getTouchCenterX() - x) * i / 4,
                    y + (to.getTouchCenterY() - y) * i / 4);
        }
        host.touch(MotionEvent.ACTION_UP, to.getTouchCenterX(), to.getTouchCenterY());
    }

    /** Taps a cell of a symbol keyboard grid of the given columns and rows. */
    static void tapCell(ImeHost host, IndexedComponentDescriptor grid, int col, int cols, int row, int rows) {
        Rect r = host.keyboard().getKey(grid).getLayout().getKeyDrawRegion();
        // The grid's draw rectangle is shrunk by keyPadding on each side and split into cols ×
        // rows cells, and the tap goes to a cell centre at (2·col+1)/(2·cols) of the inner span.
        // For example, with left 0, width 520, padding 10, cols 5 and col 1: (520 − 20)·3/10 =
        // 150, so x = 0 + 10 + 150 = 160.
        int x = r.left + GridMetrics.keyPadding + (r.width() - GridMetrics.keyPadding * 2) * (2 * col + 1) / (2 * cols);
        int y = r.top + GridMetrics.keyPadding + (r.height() - GridMetrics.keyPadding * 2) * (2 * row + 1) / (2 * rows);
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void numberPadsCommitDigitsAndSymbols() {
        ImeHost host = english();
        host.tap(QKEnglishKeyName.A);
        host.tap(QKEnglishKeyName.SWITCH_NUMBER);
        assertEquals(KeyboardName.QK_NUMBER, host.keyboard().getKeyboardName());
        // These three keys commit "1", "0" and "(".
        host.tap(QKNumberKeyName.L1_1, QKNumberKeyName.L1_10, QKNumberKeyName.L2_8);
        // CAT_SWITCH changes the category, so L2_1 commits "{" afterwards. RETURN then brings back
        // the English keyboard, and b completes "a10({b".
        host.tap(QKNumberKeyName.CAT_SWITCH);
        host.tap(QKNumberKeyName.L2_1);
        host.tap(QKNumberKeyName.RETURN);
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());
        host.tap(QKEnglishKeyName.B);
        assertEquals("a10({b", host.text());

        // the smile layer's nine-key entry swaps the number keyboard for the 9-key pad
        host.tap(QKEnglishKeyName.SWITCH_NUMBER);
        smileTo(host, QKNumberKeyName.SMILE, QKNumberKeyName.L2_4);
        assertEquals(KeyboardName.NK_NUMBER, host.keyboard().getKeyboardName());
        // The text is cleared so the 9-key pad's output can be checked alone.
        host.editor.setText("");
        host.tap(NKNumberKeyName.N_4, NKNumberKeyName.N_2);
        host.tap(NKNumberKeyName.SWITCH_SYMBOL);
        // S_8 commits a pair of quotes with the cursor between them. HALF_FULL then makes S_1
        // commit the full-width comma, and 0 also lands inside the quotes, giving "42\"，0\"".
        host.tap(NKNumberKeyName.S_8);
        host.tap(NKNumberKeyName.HALF_FULL);
        host.tap(NKNumberKeyName.S_1);
        host.tap(NKNumberKeyName.SWITCH_NUMBER);
        host.tap(NKNumberKeyName.N_0);
        assertEquals("42\"，0\"", host.text());
        // the function page's last two keys: "_" and paste
        host.tap(NKNumberKeyName.SWITCH_SYMBOL);
        smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.S_0);
        ((ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "x"));
        smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.S_9);
        assertEquals("42\"，0_x\"", host.text());
        // N_2 on the pad's smile layer returns to the number keyboard.
        smileTo(host, NKNumberKeyName.SMILE, NKNumberKeyName.N_2);
        assertEquals(KeyboardName.QK_NUMBER, host.keyboard().getKeyboardName());
    }

    @Test
    public void symbolKeyboardCategoriesLockAndRecentList() {
        ImeHost host = english();
        // unlocked by default
        host.tap(QKEnglishKeyName.SMILE);
        assertEquals(KeyboardName.SYMBOL, host.keyboard().getKeyboardName());
        // While unlocked, one symbol from the list commits "," and sends the keyboard back to
        // English.
        tapCell(host, SymbolKeyName.MAIN_CAT_AREA, 0, 1, 1, 5);
        tapCell(host, SymbolKeyName.LIST, 0, 5, 0, 4);
        assertEquals(",", host.text());
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());

        host.tap(QKEnglishKeyName.SMILE);
        // With the lock on, the keyboard stays on SYMBOL after a commit. Releasing the lock at 626
        // lets the next symbol return to English, for the text ",，,，" in all.
        host.tap(SymbolKeyName.LOCK);
        tapCell(host, SymbolKeyName.MAIN_CAT_AREA, 0, 1, 0, 5);
        tapCell(host, SymbolKeyName.LIST, 0, 5, 0, 4);
        assertEquals(KeyboardName.SYMBOL, host.keyboard().getKeyboardName());
        tapCell(host, SymbolKeyName.MAIN_CAT_AREA, 0, 1, 2, 5);
        tapCell(host, SymbolKeyName.LIST, 1, 5, 0, 4);
        host.tap(SymbolKeyName.LOCK);
        tapCell(host, SymbolKeyName.LIST, 0, 5, 0, 4);
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());
        assertEquals(",，,，", host.text());

        // the lock setting reaches the symbol keyboard the next time it opens
        SettingsFunction.getInstance().setSymbolLocked(true);
        host.tap(QKEnglishKeyName.SMILE);
        tapCell(host, SymbolKeyName.LIST, 0, 5, 0, 4);
        assertEquals(KeyboardName.SYMBOL, host.keyboard().getKeyboardName());
    }

    @Test
    public void smileLayerCommitsOrPerformsTheAlternate() {
        ImeHost host = english();
        host.tap(QKEnglishKeyName.A, QKEnglishKeyName.B);
        // Q's alternate commits "1". S's alternate performs an action instead of committing text,
        // after which C lands at the start, giving "cab1" while the keyboard stays English.
        smileTo(host, QKEnglishKeyName.SMILE, QKEnglishKeyName.Q);
        smileTo(host, QKEnglishKeyName.SMILE, QKEnglishKeyName.S);
        host.tap(QKEnglishKeyName.C);
        assertEquals("cab1", host.text());
        assertEquals(KeyboardName.QK_ENGLISH, host.keyboard().getKeyboardName());
    }

    @Test
    public void upSlidePunctuationAndDownSlideCapitals() {
        ImeHost host = english();
        // A slide of one touch-region height up or down picks the key's alternate: up from A gives
        // "@", down from B gives "B", up from Q gives "1" and down from W gives "W".
        int h = host.keyboard().getKey(QKEnglishKeyName.A).getLayout().getKeyTouchRegion().height();
        host.slide(QKEnglishKeyName.A, 0, -h);
        host.slide(QKEnglishKeyName.B, 0, h);
        host.slide(QKEnglishKeyName.Q, 0, -h);
        host.slide(QKEnglishKeyName.W, 0, h);
        assertEquals("@B1W", host.text());
    }

    @Test
    public void doubleSpaceWithin200msBecomesTheConfiguredText() {
        ImeHost host = english();
        // The configured text is saved and restored before the assert, so a failure here does not
        // leave "; " set for other tests.
        String configured = ToggleFunction.getInstance().getSecondaryValue();
        ToggleFunction.getInstance().setSecondaryValue("; ");
        host.tap(QKEnglishKeyName.A);
        // Two spaces within 200 ms become the configured "; ". After b, the 250 ms pause between
        // spaces keeps them as two plain spaces, giving "a; b  ".
        host.tap(QKEnglishKeyName.SPACE, QKEnglishKeyName.SPACE);
        host.tap(QKEnglishKeyName.B);
        host.tap(QKEnglishKeyName.SPACE);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        host.tap(QKEnglishKeyName.SPACE);
        ToggleFunction.getInstance().setSecondaryValue(configured);
        assertEquals("a; b  ", host.text());
    }

    @Test
    public void slideOnTheFirstRowMovesTheCursor() {
        ImeHost host = english();
        host.tap(QKEnglishKeyName.A, QKEnglishKeyName.B, QKEnglishKeyName.C);
        KeyRegions t = host.keyboard().getKey(QKEnglishKeyName.T).getLayout();
        int x = t.getTouchCenterX();
        int y = t.getTouchCenterY();
        // The first move goes just past one and a half symbolHeight to the left of T's centre. The
        // next move of two symbolWidth shifts the cursor two characters, from 3 to 1, so X lands
        // after a: "axbc".
        int start = x - SymbolSizes.symbolHeight * 3 / 2 - 1;
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.touch(MotionEvent.ACTION_MOVE, start, y);
        host.touch(MotionEvent.ACTION_MOVE, start - SymbolSizes.symbolWidth * 2, y);
        host.touch(MotionEvent.ACTION_UP, start - SymbolSizes.symbolWidth * 2, y);
        host.tap(QKEnglishKeyName.X);
        assertEquals("axbc", host.text());
    }
}
