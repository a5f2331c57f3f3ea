/*
 * Singleton for the English and Chinese quick letter keyboards. A static block fills three maps
 * keyed by KeyboardName with lowercase, uppercase and symbol tables. The getters look up a key's
 * text by its getIndex. commitKey maps some letter keys to editor actions, plus a keyboard switch
 * on Chinese, and commits the key's symbol text for the rest. English symbols go to the editor and
 * Chinese ones to the host's getMonkeyMachine, so init must have set host first.
 */
package com.lansano.wimini.function;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.function.base.ObservableFunction;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keymap.KeyBindingTable;

public class QuickKeyFunction extends ObservableFunction {
    private static final QuickKeyFunction instance = new QuickKeyFunction();
    /**
     * isEnabledFor scans this list, so only these two keyboards are served.
     */
    private static final KeyboardName[] keyboards = {KeyboardName.QK_ENGLISH,
                                                     KeyboardName.QK_CHINESE};
    /**
     * These are raw SimpleArrayMaps whose values are String[] and are cast in the getters.
     * SimpleArrayMap.get returns null for an absent key, so a keyboard missing here makes the
     * getters throw NullPointerException.
     */
    private static final android.support.v4.util.SimpleArrayMap lowerLetters = new android.support.v4.util.SimpleArrayMap();
    private static final android.support.v4.util.SimpleArrayMap upperLetters = new android.support.v4.util.SimpleArrayMap();
    private static final android.support.v4.util.SimpleArrayMap symbols = new android.support.v4.util.SimpleArrayMap();

    private KeyboardComponents host;

    private QuickKeyFunction() {
    }

    public static QuickKeyFunction getInstance() {
        return instance;
    }

    static {
        // Each of lowers and uppers has 26 entries in the same order, and both keyboards share the
        // same two arrays.
        String[] lowers = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
        String[] uppers = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
        // Each symbol table has 26 entries that line up by position with the letter arrays. The
        // two tables differ at a few positions, for example index 13 holds ":" in English.
        final String[] symbolsEnglish = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "全选", "行首", "行尾", ":", "#", "@", "!", "?", "~", "%", "剪切", "复制", "粘贴", "…", ",", "."};
        final String[] symbolsChinese = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "全选", "行首", "行尾", "九键", ":", "@", "！", "？", "~", "%", "剪切", "复制", "粘贴", "…", "，", "。"};

        // Both keyboards are registered in all three maps, so the getters succeed for either one.
        lowerLetters.put(KeyboardName.QK_ENGLISH, lowers);
        upperLetters.put(KeyboardName.QK_ENGLISH, uppers);
        symbols.put(KeyboardName.QK_ENGLISH, symbolsEnglish);

        lowerLetters.put(KeyboardName.QK_CHINESE, lowers);
        upperLetters.put(KeyboardName.QK_CHINESE, uppers);
        symbols.put(KeyboardName.QK_CHINESE, symbolsChinese);
    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.host = host;
    }

    @Override
    public void onKeyboardChanged(KeyboardController ctrl) {
        // A new QuickLetterState per keyboard change resets mode, active and locked.
        new QuickLetterState().attachKeyboard(this, ctrl);
    }

    @Override
    public FunctionName getDefaultFunction() {
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
        return null;
    }

    @Override
    public boolean isEnabledFor(KeyboardName keyboard) {
        for (KeyboardName name : keyboards) {
            if (name == keyboard) {
                return true;
            }
        }
        return false;
    }

    @Override
    public FunctionName resolveFunction(KeyBindingTable t, KeyboardName keybd) {
        return null;
    }

    public void commitKey(TextEditor editor, KeyboardName keyboardName, IndexedComponentDescriptor keyName) {
        if (keyboardName == KeyboardName.QK_ENGLISH) {
            // Throws ClassCastException unless the descriptor matches the keyboard name passed in.
            QKEnglishKeyName key = (QKEnglishKeyName) keyName;
            // Relies on enum order: any key declared after M does nothing.
            if (key.ordinal() > QKEnglishKeyName.M.ordinal()) {
                return;
            }
            switch (key) {
            case A:
                editor.selectAll();
                break;
            case S:
                editor.moveCursorToHead();
                break;
            case D:
                editor.moveCursorToTail();
                break;
            case X:
                editor.cut();
                break;
            case C:
                editor.copy();
                break;
            case V:
                editor.paste();
                break;

            default: {
                // Unmatched keys commit their symbol-table text, not their letter.
                String str = getSymbol(KeyboardName.QK_ENGLISH, keyName);
                editor.commitStringToScreen(str);
                break;
            }

            }

        } else if (keyboardName == KeyboardName.QK_CHINESE) {
            QKChineseKeyName key = (QKChineseKeyName) keyName;
            if (key.ordinal() > QKChineseKeyName.M.ordinal()) {
                return;
            }

            switch (key) {
            case A:
                editor.selectAll();
                break;
            case S:
                editor.moveCursorToHead();
                break;
            case D:
                editor.moveCursorToTail();
                break;
            // F is special only on the Chinese keyboard, where it switches to NK_CHINESE. On
            // English, F falls to the default and commits its symbol.
            case F:
                SettingsFunction.getInstance().selectKeyboard(InputType.CHINESE, KeyboardName.NK_CHINESE);
                break;
            case X:
                editor.cut();
                break;
            case C:
                editor.copy();
                break;
            case V:
                editor.paste();
                break;

            default: {
                String str = getSymbol(KeyboardName.QK_CHINESE, keyName);
                // Chinese symbols go through the host's getMonkeyMachine, which needs init to have
                // set host.
                host.getMonkeyMachine().inputSymbol(str);
                break;
            }

            }
        }

    }

    public String getUpperLetter(KeyboardName keyb, IndexedComponentDescriptor keyName) {
        String[] symbols = (String[]) upperLetters.get(keyb);
        // Throws ArrayIndexOutOfBoundsException for any index outside 0..25.
        return symbols[keyName.getIndex()];
    }

    public String getLowerLetter(KeyboardName keyb, IndexedComponentDescriptor keyName) {
        String[] symbols = (String[]) lowerLetters.get(keyb);
        return symbols[keyName.getIndex()];
    }

    public String getSymbol(KeyboardName keyb, IndexedComponentDescriptor keyName) {
        String[] syms = (String[]) symbols.get(keyb);
        return syms[keyName.getIndex()];
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
