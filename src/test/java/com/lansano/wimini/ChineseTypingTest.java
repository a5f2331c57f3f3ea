/*
 * Tests pinyin typing on the 26-key and 9-key Chinese keyboards through ImeHost, checking the
 * native engine's state through ImeNative after taps. chinese() clears the static engine state,
 * builds the host, selects QK_CHINESE in settings and switches the controller to Chinese; the
 * @After method hides the host. tapAt sends a down and an up to any view and idles after each,
 * which is how the candidate bar, expanded panel, pinyin popup and key column are touched.
 * candidate() finds a candidate by its word, so most tests do not depend on candidate order.
 */
package com.lansano.wimini;

import android.graphics.Rect;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lansano.wi.jni.DictManager;
import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.dimens.KeySizes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lansano.wimini.define.InputType.CHINESE;
import static com.lansano.wimini.define.keyname.QKChineseKeyName.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pinyin on the 26-key keyboard, candidates chosen, the expanded panel, editing the pinyin. */
@RunWith(RobolectricTestRunner.class)
public class ChineseTypingTest {

    private ImeHost host;

    /** The 26-key Chinese keyboard, as chosen in the settings popup and by the 中 button. */
    private void chinese() {
        ImeNative.clearState();
        host = new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        // The keyboard is chosen in settings before switchToInputType, so the switch is made with
        // QK_CHINESE as the Chinese keyboard.
        SettingsFunction.getInstance().selectKeyboard(CHINESE, KeyboardName.QK_CHINESE);
        host.service.components.getKeyboardController().switchToInputType(CHINESE, null);
    }

    /** The engine outlives the service, as in the process: hiding the window clears it. */
    @After
    public void hide() {
        host.hide();
    }

    private static void tapAt(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and event time, so the view sees a tap of no length.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
            ImeHost.idle();
        }
    }

    @Test
    public void candidateTappedInTheBarOrFirstBySpaceIsCommitted() {
        chinese();
        host.tap(N, I);
        assertTrue(host.service.keyboardPopup.isShowing());
        String first = ImeNative.getCandidateWord(0);
        // A point 2 pixels into the bar must commit the first candidate and close the keyboard
        // popup.
        tapAt(host.service.candidatesView, 2, KeySizes.keyHeight / 2);
        assertEquals(first, host.text());
        assertFalse(host.service.keyboardPopup.isShowing());

        host.tap(N, I, H, A, O);
        String phrase = ImeNative.getCandidateWord(0);
        assertEquals(2, phrase.length());
        host.tap(SPACE);
        assertEquals(first + phrase, host.text());
        // With nothing composing, a second SPACE types a plain space.
        host.tap(SPACE);
        assertEquals(first + phrase + " ", host.text());
    }

    @Test
    public void enterCommitsThePinyinThenSendsTheAction() {
        chinese();
        final int[] action = {0};
        // The listener records the action id and reports the action handled only when the id is
        // not 0.
        host.editor.setOnEditorActionListener((v, id, e) -> (action[0] = id) != 0);
        host.tap(N, I, H, A, O);
        // The first ENTER commits the letters as typed and closes the popup; only the second one
        // sends IME_ACTION_DONE.
        host.tap(ENTER);
        assertEquals("nihao", host.text());
        assertFalse(host.service.keyboardPopup.isShowing());
        host.tap(ENTER);
        assertEquals("nihao", host.text());
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
    }

    @Test
    public void learnedWordsAndPersonalPhrasesComeFirst() {
        chinese();
        // A user word for "dz" must come first among the candidates.
        DictManager.AddUserDefWord("dz", "地址");
        host.tap(D, Z);
        assertEquals("地址", ImeNative.getCandidateWord(0));
        host.tap(SPACE);

        MonkeyMachine machine = host.service.components.getMonkeyMachine();
        host.tap(N, I, H, A, O);
        // Choosing one character leaves the rest as pinyin, "你hao"; BACK undoes that choice and
        // brings back the separated "ni'hao".
        machine.selectWord(candidate("你"));
        assertEquals("你hao", ImeNative.getWords());
        host.tap(BACK);
        assertEquals("ni'hao", ImeNative.getWords());
        machine.selectWord(candidate("你"));
        machine.selectWord(candidate("好"));
        assertEquals("地址你好", host.text());

        host.tap(N, I, H, A, O);
        // After being committed once, "你好" must be the first candidate for the same pinyin.
        assertEquals("你好", ImeNative.getCandidateWord(0));
        // after its first character alone, the learned phrase's rest is offered
        host.tap(BACK, BACK, BACK);
        machine.selectWord(candidate("你"));
        machine.selectWord(0);
        assertEquals("地址你好你好", host.text());
    }

    private static int candidate(String word) {
        // A linear search over the current candidates that returns -1 when the word is not among
        // them.
        for (int i = 0; i < ImeNative.getCandidateCount(); i++) {
            if (ImeNative.getCandidateWord(i).equals(word)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void upSlideOnAVowelKeyTypesTheSmartPinyin() {
        chinese();
        // An upward slide of a third of the keyboard height: after zh on U it must give "zhuang",
        // and after f on E it must give "feng".
        int up = -host.service.keyboardView.getHeight() / 3;
        host.tap(Z, H);
        host.slide(U, 0, up);
        assertEquals("zhuang", ImeNative.getWords());
        host.tap(SPACE);
        host.tap(F);
        host.slide(E, 0, up);
        assertEquals("feng", ImeNative.getWords());
    }

    @Test
    public void nineKeyDigitsSpelledFromTheColumnAndConverted() {
        chinese();
        // The keyboard choice is kept in the SettingsFunction singleton, so the finally block puts
        // back the 26-key keyboard even if an assertion fails.
        SettingsFunction.getInstance().selectKeyboard(CHINESE, KeyboardName.NK_CHINESE);
        try {
            host.tap(NKChineseKeyName.MNO, NKChineseKeyName.GHI);
            // The 9-key keys add digits, so MNO then GHI compose "64".
            assertEquals("64", ImeNative.getWords());
            String spelling = ImeNative.getWord(0);
            Rect column = host.keyboard().getKey(NKChineseKeyName.PINYIN_LIST).getLayout().getKeyDrawRegion();
            // A tap a tenth of the way down the pinyin column must choose spelling 0, which
            // replaces the digits.
            tapAt(host.service.keyboardView, column.centerX(), column.top + column.height() / 10);
            assertEquals(spelling, ImeNative.getWords());
            String first = ImeNative.getCandidateWord(0);
            host.tap(NKChineseKeyName.SPACE);
            assertEquals(first, host.text());
        } finally {
            SettingsFunction.getInstance().selectKeyboard(CHINESE, KeyboardName.QK_CHINESE);
        }
    }

    @Test
    public void candidateChosenInTheExpandedPanel() {
        chinese();
        host.tap(N, I);
        String second = ImeNative.getCandidateWord(1);
        // This point in the bar lies past the first key's width and must open the expanded
        // candidate panel.
        tapAt(host.service.candidatesView, KeySizes.keyWidth + KeySizes.keyGap / 2, KeySizes.keyRowHeight / 2);
        assertTrue(host.service.components.getPopupManager().isShowing());
        // The middle of the second cell in the panel's first row, which must commit candidate 1
        // and close the panel.
        tapAt(host.service.panelView, KeyLayoutMetrics.gap + KeyLayoutMetrics.cellWidth * 3 / 2,
                KeyLayoutMetrics.gap + KeyLayoutMetrics.cellHeight / 2);
        assertEquals(second, host.text());
        assertFalse(host.service.components.getPopupManager().isShowing());
    }

    @Test
    public void letterInsertedWhereThePinyinWasTapped() {
        chinese();
        host.tap(H, A, O);
        // A tap at x 0 of the pinyin popup must put the cursor before "hao", so the n and i typed
        // next give "ni'hao".
        tapAt(host.service.popupContentView, 0, KeySizes.keyHeight / 2);
        host.tap(N, I);
        assertEquals("ni'hao", ImeNative.getWords());
    }
}
