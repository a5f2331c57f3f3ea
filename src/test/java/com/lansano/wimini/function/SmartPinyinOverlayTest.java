package com.lansano.wimini.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lansano.wimini.builder.KeyboardLayouts;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.imp.keyimp.slideAction.QKUpSymbolSlideAction;
import com.lansano.wimini.imp.keyimp.slideAction.SmartPinYinSlideAction;
import com.lansano.wimini.input.keymap.KeyBindingTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Smart pinyin and up-slide symbols both claim the up slide of A E I O U H on the 26-key Chinese
 * keyboard. The key gets the smart pinyin action, and the up-slide symbol stays in the overlay as
 * the action SmartPinYinSlideAction falls back to.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartPinyinOverlayTest {

    private static final int UP = KeyComponentName.SLIDE_ACTION_UP.ordinal();

    private static Class<?> upAction(KeyBindingTable table, QKChineseKeyName key) {
        return table.mergeClasses(KeyboardLayouts.copyLayout(KeyboardName.QK_CHINESE))
                .getClassTable()[key.getIndex()][UP];
    }

    @Test
    public void smartPinyinTakesTheVowelUpSlideAndKeepsTheSymbolBehind() {
        KeyBindingTable table = new KeyBindingTable(KeyboardName.QK_CHINESE);
        // bound in FunctionName order, as KeyboardBuilder does
        assertNull(UpSlideSymbolFunction.getInstance().resolveFunction(table, KeyboardName.QK_CHINESE));
        assertNull(PinyinFunction.getInstance().resolveFunction(table, KeyboardName.QK_CHINESE));

        assertEquals(SmartPinYinSlideAction.class, upAction(table, QKChineseKeyName.A));
        assertEquals(QKUpSymbolSlideAction.class,
                table.getSecondaryClass(QKChineseKeyName.A, KeyComponentName.SLIDE_ACTION_UP));
        assertEquals(QKUpSymbolSlideAction.class, upAction(table, QKChineseKeyName.B));

        // switching smart pinyin off hands the key back to the up-slide symbol
        assertNull(PinyinFunction.getInstance().resolveOverlayFunction(table, KeyboardName.QK_CHINESE));
        assertEquals(QKUpSymbolSlideAction.class, upAction(table, QKChineseKeyName.A));
        assertNull(table.getSecondaryClass(QKChineseKeyName.A, KeyComponentName.SLIDE_ACTION_UP));
    }
}
