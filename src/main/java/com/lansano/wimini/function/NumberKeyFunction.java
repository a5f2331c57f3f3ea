/*
 * Drives the 9-key number keyboard: a singleton that supplies digit labels, setting titles and
 * full- or half-width symbols, and acts on key presses. init stores the keyboard components, and
 * each keyboard change attaches a new NumberFunctionState. handleKey maps each S_ key and its N_
 * twin to one of ten actions: settings, keyboard switch, vibration toggle, cursor and clipboard
 * edits, or inserting "_".
 */
package com.lansano.wimini.function;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.function.base.ObservableFunction;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.ShowMap;
import com.lansano.wimini.input.keyboard.ShowMapImpl;

public class NumberKeyFunction extends ObservableFunction {

    private static final NumberKeyFunction instance =
            new NumberKeyFunction();

    // number keyboard only use this subfunc
    private static final KeyboardName[] keyboards =
            new KeyboardName[] { KeyboardName.NK_NUMBER };

    /**
     * Ten S_ keys come first, then the switch, return, back, half/full, enter, smile and space
     * keys.
     */
    public static final ShowMap functionKeys = new ShowMapImpl(new IndexedComponentDescriptor[]{
            NKNumberKeyName.S_1, NKNumberKeyName.S_2, NKNumberKeyName.S_3,
            NKNumberKeyName.S_4, NKNumberKeyName.S_5, NKNumberKeyName.S_6,
            NKNumberKeyName.S_7, NKNumberKeyName.S_8, NKNumberKeyName.S_9,
            NKNumberKeyName.S_0,
            NKNumberKeyName.SWITCH_SYMBOL, NKNumberKeyName.SWITCH_NUMBER,
            NKNumberKeyName.RETURN,
            NKNumberKeyName.BACK,
            NKNumberKeyName.HALF_FULL,
            NKNumberKeyName.ENTER,
            NKNumberKeyName.SMILE,
            NKNumberKeyName.SPACE
    });

    /**
     * Read by getKeyLabel at the key's own index, so index 0 gives "1" and index 9 gives "0".
     */
    private static final String[] digitLabels = new String[] {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    };

    /**
     * The ten titles follow handleKey's case order, ending with "_", the text that S_0 and N_0
     * insert.
     */
    private static final String[] settingLabels = new String[] {
            "设置",
            "全键",
            "静音",
            "行首",
            "全选",
            "行尾",
            "剪切",
            "复制",
            "粘贴",
            "_"
    };
    /**
     * Paired entry by entry with asciiSymbols, each read at the key's index minus S_1's index.
     */
    private static final String[] fullwidthSymbols = new String[] {
            "，", "。", "？", "！", "…", "~", "：", "“”",
            "—",
            "@"
    };

    // half-width symbols
    private static final String[] asciiSymbols = new String[] {
            ",", ".", "?", "!", "…", "~", ":", "\"\"",
            "-",
            "@"
    };

    /**
     * Set by init; handleKey needs it to hide the input method.
     */
    private KeyboardComponents inputService;

    private NumberKeyFunction() {
    }

    public static NumberKeyFunction getInstance() {
        return instance;
    }

    @Override
    public FunctionName resolveFunction(KeyBindingTable keyBinding, KeyboardName keyboardName) {
        return null;
    }

    @Override
    public void init(Context context, KeyboardComponents inputService) {
        this.inputService = inputService;
    }

    @Override
    public void onKeyboardChanged(KeyboardController keyboardView) {
        // A fresh state means numbers are on and symbols and the lock are off after every keyboard
        // change.
        new NumberFunctionState().attachKeyboard(this, keyboardView);
    }

    @Override
    public boolean isEnabledFor(KeyboardName keyboardName) {
        for (KeyboardName keyboard : keyboards)
            if (keyboard == keyboardName) return true;
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public String getKeyLabel(IndexedComponentDescriptor hardKey) {
        return digitLabels[hardKey.getIndex()];
    }

    /**
     * An index at or above S_1's takes an offset, so S_1's index plus 3 gives "行首"; lower indices
     * are used as they are.
     */
    public String getKeyTitle(IndexedComponentDescriptor virtualKey) {
        final int settings = NKNumberKeyName.S_1.getIndex();

        final int index = virtualKey.getIndex();
        return index >= settings
                ? settingLabels[index - settings]
                : settingLabels[index];
    }

    /**
     * S_1 maps to entry 0, "，"; a key below S_1 gives a negative index and throws.
     */
    public String getFullwidthSymbol(IndexedComponentDescriptor hardKey) {
        //全角
        return fullwidthSymbols[hardKey.getIndex() - NKNumberKeyName.S_1.getIndex()];
    }

    /**
     * Same offset as getFullwidthSymbol; S_1 gives ",".
     */
    public String getAsciiSymbol(IndexedComponentDescriptor hardKey) {
        //半角
        return asciiSymbols[hardKey.getIndex() - NKNumberKeyName.S_1.getIndex()];
    }

    @Override
    public FunctionName getDefaultFunction() {
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
        return null;
    }

    public void handleKey(TextEditor textEditor,
                          IndexedComponentDescriptor hardKey) {
        // The cast throws ClassCastException for any descriptor that is not an NKNumberKeyName.
        final NKNumberKeyName key = (NKNumberKeyName) hardKey;
        // Only the digit keys, N_1 to S_0, reach the switch. Other keys are ignored.
        if (key.ordinal() <= NKNumberKeyName.S_0.ordinal()) switch (key) {
            case S_1:
            case N_1:
                final SettingsFunction settingFunc =
                        SettingsFunction.getInstance();
                settingFunc.openDrawerSettings();
                inputService.getKeyboardController()
                        .getViewInterface()
                        .hideInputMethod();
                break;
            case S_2:
            case N_2:
                // Switches to the full-key number layout.
                SettingsFunction.getInstance().selectKeyboard(
                        InputType.NUMBER,
                        KeyboardName.QK_NUMBER
                );
                break;
            case S_3:
            case N_3:
                final KeyVibrateFunction keyVibrate
                        = KeyVibrateFunction.getInstance();
                // The mute key turns key vibration off and on, as on the 9-key Chinese keyboard.
                keyVibrate.setSilent(!keyVibrate.isSilent());
                break;
            case S_4:
            case N_4:
                textEditor.moveCursorToHead();
                break;
            case S_5:
            case N_5:
                textEditor.selectAll();
                break;
            case S_6:
            case N_6:
                textEditor.moveCursorToTail();
                break;
            case S_7:
            case N_7:
                textEditor.cut();
                break;
            case S_8:
            case N_8:
                textEditor.copy();
                break;
            case S_9:
            case N_9:
                textEditor.paste();
                break;
            case S_0:
            case N_0:
                // Inserts an underscore, which matches the last entry of settingLabels.
                textEditor.commitStringToScreen("_");
                break;
        }
    }
}
