/*
 * Preference store for the slide-symbol function, created once in the static block; its file name
 * is the key, and it holds one boolean item, FUNC_STATUS, defaulting to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class SlideSymbolSettings extends PrefsStore {
    public static SlideSymbolSettings instance = null;
    private static String key = "up_slide_symbol_func";
    private static PrefItem funcStatusSetting = null;

    static {
        // Static initializers run in textual order, and this block comes after the field
        // initializers, so the values set in the constructor are not reset to null afterwards.
        new SlideSymbolSettings();
    }

    private SlideSymbolSettings() {
        instance = this;
        key = "up_slide_symbol_func";
        funcStatusSetting = createItem("FUNC_STATUS", true);
        return;
    }

    @Override
    public String getFileName() {
        return key;
    }

    public final PrefItem getFuncStatusSetting() {
        return funcStatusSetting;
    }
}
