package com.lansano.wi.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImeNativeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the engine as KeyboardFactory does. */
    static void start(Context context) {
        ImeNative.prepare();
        ImeNative.initialize();
        DictionaryLoader.prepare(context);
        WIInputMethod.LoadDict();
        new EngineSettingsLoader().load(context);
    }

    static void type(String keys) {
        for (char c : keys.toCharArray()) {
            ImeNative.inputString(String.valueOf(c));
        }
    }

    static int indexOf(String word) {
        for (int i = 0; i < ImeNative.getCandidateCount(); i++) {
            if (ImeNative.getCandidateWord(i).equals(word)) {
                return i;
            }
        }
        throw new AssertionError(word + " is not a candidate");
    }

    @Before
    public void setUp() {
        start(context);
    }

    @Test
    public void fullKeyboardPinyinIsSplitChosenDeletedAndLearned() {
        type("fanuzh");
        assertEquals("fa'nu'zh", ImeNative.getWords());
        assertEquals("ang", ImeNative.getSmartPinYinA());
        ImeNative.clearComposition();

        type("nihao");
        assertEquals("ni'hao", ImeNative.getWords());
        assertEquals(2, ImeNative.getCandidateWord(0).length());
        int firstSingle = 0;
        while (ImeNative.getCandidateWord(firstSingle).length() > 1) {
            firstSingle++;
        }
        assertTrue(indexOf("你") >= firstSingle);

        assertNull(ImeNative.getCandidate(indexOf("你")));
        assertEquals("你hao", ImeNative.getWords());
        ImeNative.deleteBackward();
        assertEquals("ni'hao", ImeNative.getWords());
        ImeNative.deleteBackward();
        assertEquals("ni'ha", ImeNative.getWords());
        type("o");

        ImeNative.getCandidate(indexOf("你"));
        assertEquals("你好", ImeNative.getCandidate(indexOf("好")));
        assertEquals("", ImeNative.getWords());
        assertEquals(0, ImeNative.getCompositionSize());

        type("nihao");
        assertEquals("你好", ImeNative.getCandidateWord(0));
        assertEquals("你好", DictManager.GetUserWordByIndex(0));
    }

    @Test
    public void nineKeyDigitsAreSpelledAndConverted() {
        ImeNative.setKeyboardMode(1);
        type("64426");
        assertEquals("64'426", ImeNative.getWords());
        assertEquals(2, ImeNative.getWord(0).length());
        List<String> spellings = new ArrayList<>();
        for (int i = 0; i < ImeNative.getWordCount(); i++) {
            spellings.add(ImeNative.getWord(i));
        }
        assertTrue(spellings.toString(), spellings.contains("mi") && spellings.contains("n"));
        indexOf("米");

        ImeNative.selectPrefix(spellings.indexOf("ni"));
        assertEquals("ni'426", ImeNative.getWords());
        assertEquals("ni'426", ImeNative.getInputText());
        assertNull(ImeNative.getCandidate(indexOf("你")));
        assertEquals("你好", ImeNative.getCandidate(indexOf("好")));
        assertEquals(0, ImeNative.getWordCount());
    }

    @Test
    public void userPhraseComesFirstAndAssociationFollowsTheSetting() {
        DictManager.AddUserDefWord("wx", "微信");
        DictManager.InsertContactList("李四");
        type("wx");
        assertEquals("微信", ImeNative.getCandidateWord(0));
        assertEquals("微信", ImeNative.getCandidate(0));
        assertEquals(1, DictManager.GetUserWordNum());

        type("li");
        assertEquals("李", ImeNative.getCandidate(indexOf("李")));
        assertEquals(2, ImeNative.getMode());
        assertEquals("", ImeNative.getComposedString());
        assertEquals("四", ImeNative.getCandidateWord(0));
        assertEquals("四", ImeNative.getWordAt(0));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LIANXIANG_SELECTOR", "27").commit();
        new EngineSettingsLoader().load(context);
        type("li");
        ImeNative.getCandidate(indexOf("李"));
        assertEquals(0, ImeNative.getMode());
    }

    @Test
    public void listenersHearOnceAtTheOutermostEndAndMayLeaveWhileNotified() {
        final int[] heard = new int[2];
        WordsChangedListener counter = new WordsChangedListener() {
            @Override
            public void OnWordsChanged() {
                heard[0]++;
            }
        };
        WordsChangedListener once = new WordsChangedListener() {
            @Override
            public void OnWordsChanged() {
                heard[1]++;
                ImeNative.removeWordsChangedListener(this);
            }
        };
        ImeNative.setWordsChangedListener(counter);
        ImeNative.setWordsChangedListener(once);
        ImeNative.startBatch();
        ImeNative.beginSession();
        type("ni");
        ImeNative.endSession();
        assertEquals(0, heard[0]);
        ImeNative.endBatch();
        type("h");
        ImeNative.removeWordsChangedListener(counter);
        assertEquals(2, heard[0]);
        assertEquals(1, heard[1]);
    }
}
