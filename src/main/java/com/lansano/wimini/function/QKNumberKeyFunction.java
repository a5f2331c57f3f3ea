/*
 * Singleton that turns quick-number-keyboard key presses into editing actions or text. Fixed
 * per-language tables are indexed by a key's getIndex and give the label and digit texts.
 * commitKey runs a fixed set of keys as editor actions or a keyboard switch. Other keys commit
 * their symbol: English goes straight to the TextEditor, and Chinese goes through the host set by
 * init, so init must run before any Chinese symbol key is pressed. Each keyboard change attaches a
 * new NumberKeyState.
 */
package com.lansano.wimini.function;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.function.base.ObservableFunction;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keymap.KeyBindingTable;

public class QKNumberKeyFunction extends ObservableFunction {

    private static final QKNumberKeyFunction instance = new QKNumberKeyFunction();
    /**
     * Only this keyboard makes isEnabledFor return true.
     */
    private static final KeyboardName[] keyboards = {KeyboardName.QK_NUMBER};
    private KeyboardComponents host;

    private QKNumberKeyFunction() {
    }

    public static QKNumberKeyFunction getInstance() {
        return instance;
    }

    /**
     * getSymbol reads this table by the key's getIndex, so entry order must follow the descriptor
     * indices. The English table has the same 29 positions.
     */
    private static final String[] chineseNumberSymbols = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "全选", "行首", "行尾", "九键", "-", ".", "=", "（", "）", "！", "“", "剪切", "复制", "粘贴", "/", "、", "？", "，", "。"};
    /**
     * Row 0 feeds getDigit and row 1 feeds getSecondaryLabel. Each row has 29 entries in the same
     * index order as the symbol table.
     */
    private static final String[][] chineseMaps = {
    {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "~", "…", "_", "-", ".", "=", "（", "）", "！", "“", "”", "：", "；", "/", "、", "？", "，", "。"},
    {"`", "%", "+", "-", "×", "°", "‘", "’", "\\", "/", "{", "}", "《", "》", "［", "］", "【", "】", "「", "」", "&", "#", "^", "|", "£", "¥", "$", "，", "。"},
    };
    private static final String[] englishNumberSymbols = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "全选", "行首", "行尾", "九键", "-", ".", "=", "(", ")", "!", "\"", "剪切", "复制", "粘贴", "/", "\\", "?", ",", "."};
    private static final String[][] englishMaps = {
    {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "~", "…", "_", "-", ".", "=", "(", ")", "!", "\"", "'", ":", ";", "/", "\\", "?", ",", "."},
    {"~", "%", "+", "-", "×", "°", "`", "´", "\"", "/", "{", "}", "«", "»", "[", "]", "<", ">", "「", "」", "&", "#", "—", "|", "£", "¥", "$", ",", "."},
    };

    public String getSecondaryLabel(InputType ime, IndexedComponentDescriptor keyName) {
        // Any input type other than CHINESE, including NUMBER, reads the English tables. For
        // example, index 0 gives "`" in Chinese and "~" in English.
        return ((ime == InputType.CHINESE) ? (chineseMaps[1][keyName.getIndex()]) : (englishMaps[1][keyName.getIndex()]));
    }

    public String getSymbol(InputType ime, IndexedComponentDescriptor keyName) {
        return ((ime == InputType.CHINESE) ? chineseNumberSymbols[keyName.getIndex()] : englishNumberSymbols[keyName.getIndex()]);
    }

    public String getDigit(InputType ime, IndexedComponentDescriptor keyName) {
        return (ime == InputType.CHINESE) ? (chineseMaps[0][keyName.getIndex()]) : (englishMaps[0][keyName.getIndex()]);
    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.host = host;
    }

    @Override
    public void onKeyboardChanged(KeyboardController ctrl) {
        // A new state object is made on every change, so mode and shifted start again at 0 and
        // false.
        new NumberKeyState().attachKeyboard(this, ctrl);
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

    @Override
    public boolean isReady() {
        return true;
    }

    public void commitKey(TextEditor editor, InputType ime, IndexedComponentDescriptor keyName) {
        // Throws ClassCastException if the descriptor is not a QKNumberKeyName.
        QKNumberKeyName key = (QKNumberKeyName) keyName;
        // The check depends on enum declaration order: any key declared after L4_2 does nothing
        // here.
        if (key.ordinal() > QKNumberKeyName.L4_2.ordinal()) {
            return;
        }
        // Only ENGLISH and CHINESE are handled; any other input type commits nothing.
        if (ime == InputType.ENGLISH) {
            switch (key) {
            case L2_1:
                editor.selectAll();
                break;
            case L2_2:
                editor.moveCursorToHead();
                break;
            case L2_3:
                editor.moveCursorToTail();
                break;
            case L2_4:
                // Switches to the NK_NUMBER keyboard with NUMBER input instead of editing text.
                SettingsFunction.getInstance().selectKeyboard(InputType.NUMBER, KeyboardName.NK_NUMBER);
                break;
            case L3_2:
                editor.cut();
                break;
            case L3_3:
                editor.copy();
                break;
            case L3_4:
                editor.paste();
                break;
            default: {
                // English symbols are committed straight to the editor.
                String str = getSymbol(InputType.ENGLISH, keyName);
                editor.commitStringToScreen(str);
                break;
            }
            }
        } else if (ime == InputType.CHINESE) {
            switch (key) {
                case L2_1:
                    editor.selectAll();
                    break;
                case L2_2:
                    editor.moveCursorToHead();
                    break;
                case L2_3:
                    editor.moveCursorToTail();
                    break;
                case L2_4:
                    SettingsFunction.getInstance().selectKeyboard(InputType.NUMBER, KeyboardName.NK_NUMBER);
                    break;
                case L3_2:
                    editor.cut();
                    break;
                case L3_3:
                    editor.copy();
                    break;
                case L3_4:
                    editor.paste();
                    break;

                default: {
                    String str = getSymbol(InputType.CHINESE, keyName);
                    // Chinese symbols go to the host's getMonkeyMachine instead of the editor.
                    // This needs host, which is null until init runs.
                    host.getMonkeyMachine().inputSymbol(str);
                    break;
                }

            }
        }
    }

}
