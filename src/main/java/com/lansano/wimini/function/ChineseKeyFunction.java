/*
 * Drives the 9-key Chinese keyboard: a singleton that supplies key layouts, labels and titles, and
 * acts on key presses. init stores the keyboard components, and each keyboard change attaches a
 * new ChineseFunctionState. handleKey turns the first nine keys of the symbol row and of the
 * function layer into settings, keyboard, vibration and text-editing actions, so inputService must
 * be set by init before any press reaches it.
 */
package com.lansano.wimini.function;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.function.base.ObservableFunction;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.ShowMap;
import com.lansano.wimini.input.keyboard.ShowMapImpl;

/**
 * Only one instance exists; callers reach it through getInstance.
 */
public class ChineseKeyFunction extends ObservableFunction {

    private static final ChineseKeyFunction instance =
            new ChineseKeyFunction();

    // chinese keyboard only use this subfunc
    private static final KeyboardName[] keyboards =
            new KeyboardName[] { KeyboardName.NK_CHINESE };

    /**
     * The symbol row's layout, whose first nine keys line up position by position with the first
     * nine in functionKeys.
     */
    public static final ShowMap symbolKeys =
            new ShowMapImpl(new IndexedComponentDescriptor[] {
                    NKChineseKeyName.FOUR_SYMBOLS,
                    NKChineseKeyName.ABC,
                    NKChineseKeyName.DEF,
                    NKChineseKeyName.GHI,
                    NKChineseKeyName.JKL,
                    NKChineseKeyName.MNO,
                    NKChineseKeyName.PQRS,
                    NKChineseKeyName.TUV,
                    NKChineseKeyName.WXYZ,
                    NKChineseKeyName.BACK,
                    NKChineseKeyName.NAVIGATE,
                    NKChineseKeyName.ZERO,
                    NKChineseKeyName.ENTER,
                    NKChineseKeyName.SMILE,
                    NKChineseKeyName.SPACE,
                    NKChineseKeyName.PINYIN_LIST
            });

    /**
     * Same position-by-position pairing with symbolKeys; SWITCH_SYMBOL, SWITCH_NUMBER,
     * SWITCH_PINYIN and SWITCH_LANGUAGE appear only here.
     */
    public static final ShowMap functionKeys =
            new ShowMapImpl(new IndexedComponentDescriptor[] {
                    NKChineseKeyName.ALL,
                    NKChineseKeyName.UP,
                    NKChineseKeyName.CUT,
                    NKChineseKeyName.LEFT,
                    NKChineseKeyName.SELECT,
                    NKChineseKeyName.RIGHT,
                    NKChineseKeyName.COPY,
                    NKChineseKeyName.DOWN,
                    NKChineseKeyName.PASTE,
                    NKChineseKeyName.SWITCH_SYMBOL,
                    NKChineseKeyName.SWITCH_NUMBER,
                    NKChineseKeyName.SWITCH_PINYIN,
                    NKChineseKeyName.SWITCH_LANGUAGE,
                    NKChineseKeyName.BACK,
                    NKChineseKeyName.NAVIGATE,
                    NKChineseKeyName.ZERO,
                    NKChineseKeyName.ENTER,
                    NKChineseKeyName.SMILE,
                    NKChineseKeyName.SPACE,
            });

    /**
     * Like functionKeys without the four switch keys and with PINYIN_LIST at the end.
     */
    public static final ShowMap pinyinKeys =
            new ShowMapImpl(new IndexedComponentDescriptor[] {
                    NKChineseKeyName.ALL,
                    NKChineseKeyName.UP,
                    NKChineseKeyName.CUT,
                    NKChineseKeyName.LEFT,
                    NKChineseKeyName.SELECT,
                    NKChineseKeyName.RIGHT,
                    NKChineseKeyName.COPY,
                    NKChineseKeyName.DOWN,
                    NKChineseKeyName.PASTE,
                    NKChineseKeyName.BACK,
                    NKChineseKeyName.NAVIGATE,
                    NKChineseKeyName.ZERO,
                    NKChineseKeyName.ENTER,
                    NKChineseKeyName.SMILE,
                    NKChineseKeyName.SPACE,
                    NKChineseKeyName.PINYIN_LIST
            });

    /**
     * Read by getKeyLabel at a key's own index and by getKeyTitle at index minus 7, so entry order
     * has to follow the enum's index order.
     */
    private static final String[] keyLabels = new String[] {
            "，。?!", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV",
            "WXYZ",
            "全选", "up", "剪切", "left",
            "选择", "right", "复制", "down", "粘贴", "", "",
            "", "", "", "", "0"
    };

    /**
     * Entry 0 is null, so a key with index 0 gets no number label; indices 1 to 8 give "2" to "9".
     */
    private static final String[] numberLabels = new String[] {
            null, "2", "3", "4", "5", "6", "7", "8", "9"
    };

    /**
     * The nine titles (settings, full keyboard, mute, line start, select all, line end, cut, copy,
     * paste) follow the order of handleKey's cases.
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
            "粘贴"
    };

    /**
     * Set by init; handleKey reads it to hide the input method.
     */
    private KeyboardComponents inputService;

    private ChineseKeyFunction() {
    }

    public static ChineseKeyFunction getInstance() {
        return ChineseKeyFunction.instance;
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
        // A fresh state each time means caps and symbol mode start out false after every keyboard
        // change.
        new ChineseFunctionState().attachKeyboard(this, keyboardView);
    }

    @Override
    public boolean isEnabledFor(KeyboardName keyboardName) {
        // A linear scan over keyboards, which holds only NK_CHINESE.
        for (KeyboardName keyboard : keyboards)
            if (keyboard == keyboardName) return true;
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public String getKeyLabel(IndexedComponentDescriptor hardKey) {
        return ChineseKeyFunction.keyLabels[hardKey.getIndex()];
    }

    /**
     * Three ranges: an index from ALL's index up to ZERO's index minus 7 takes settingLabels
     * offset from ALL, so ALL's index plus 2 gives "静音". An index above that range takes keyLabels
     * at index minus 7. An index below ALL's index uses settingLabels directly.
     */
    public String getKeyTitle(IndexedComponentDescriptor virtualKey) {
        final int settings = NKChineseKeyName.ALL.getIndex();
        final int chars = NKChineseKeyName.ZERO.getIndex() - 7;

        final int index = virtualKey.getIndex();
        // Any index that lands past an array's end throws ArrayIndexOutOfBoundsException.
        if (index >= settings && index <= chars)
            return settingLabels[index - settings];
        else if (index > chars)
            return keyLabels[virtualKey.getIndex() - 7];
        else
            return settingLabels[index];
    }

    public boolean isArrowKey(IndexedComponentDescriptor hardKey) {
        return hardKey == NKChineseKeyName.UP
                || hardKey == NKChineseKeyName.RIGHT
                || hardKey == NKChineseKeyName.LEFT
                || hardKey == NKChineseKeyName.DOWN;
    }

    /**
     * Any key that is not UP, RIGHT or LEFT gets the down arrow, so callers should check
     * isArrowKey first.
     */
    public Icon getArrowIcon(IndexedComponentDescriptor hardKey) {
        return hardKey == NKChineseKeyName.UP ? Icon.UP_ARROW
                : hardKey == NKChineseKeyName.RIGHT ? Icon.RIGHT_ARROW
                : hardKey == NKChineseKeyName.LEFT ? Icon.LEFT_ARROW
                : Icon.DOWN_ARROW;
    }

    public String getNumberLabel(IndexedComponentDescriptor hardKey) {
        return ChineseKeyFunction.numberLabels[hardKey.getIndex()];
    }

    @Override
    public FunctionName getDefaultFunction() {
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
        return null;
    }

    /**
     * The cast throws ClassCastException for any descriptor that is not an NKChineseKeyName.
     */
    public void handleKey(TextEditor textEditor,
                          IndexedComponentDescriptor hardKey) {
        final NKChineseKeyName key = (NKChineseKeyName) hardKey;
        // Each case joins a symbol-row key with the function-layer key at the same position, so
        // FOUR_SYMBOLS and ALL both open settings.
        if (key.ordinal() <= NKChineseKeyName.PASTE.ordinal()) switch (key) {
            case ALL:
            case FOUR_SYMBOLS:
                final SettingsFunction settingFunc =
                        SettingsFunction.getInstance();
                settingFunc.openDrawerSettings();
                // Hides the keyboard after opening the settings drawer.
                inputService.getKeyboardController()
                        .getViewInterface()
                        .hideInputMethod();
                break;
            case ABC:
            case UP:
                // Switches to the full-key Chinese layout.
                SettingsFunction.getInstance().selectKeyboard(
                        InputType.CHINESE,
                        KeyboardName.QK_CHINESE
                );
                break;
            case DEF:
            case CUT:
                final KeyVibrateFunction keyVibrate
                        = KeyVibrateFunction.getInstance();
                // The mute key toggles key vibration.
                keyVibrate.setSilent(!keyVibrate.isSilent());
                break;
            case GHI:
            case LEFT:
                textEditor.moveCursorToHead();
                break;
            case JKL:
            case SELECT:
                textEditor.selectAll();
                break;
            case MNO:
            case RIGHT:
                textEditor.moveCursorToTail();
                break;
            case PQRS:
            case COPY:
                textEditor.cut();
                break;
            case TUV:
            case DOWN:
                textEditor.copy();
                break;
            case WXYZ:
            case PASTE:
                textEditor.paste();
                break;
        }
    }
}
