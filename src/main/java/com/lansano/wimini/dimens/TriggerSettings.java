/*
 * Preference store for trigger functions, created once in the static block; it holds
 * INIT_ON_FIRST_TIME, defaulting to false, in the file named by key.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class TriggerSettings extends PrefsStore {
    public static TriggerSettings instance = null;
    private static String key = "trigger_function";
    private static PrefItem initOnFirstTimeSetting = null;

    static {
        // Runs after the field initializers, so the instance and item set by the constructor are
        // not overwritten with null.
        new TriggerSettings();
    }

    private TriggerSettings() {
        instance = this;
        key = "trigger_function";
        initOnFirstTimeSetting = createItem("INIT_ON_FIRST_TIME", false);
        return;
    }

    @Override
    public String getFileName() {
        return key;
    }

    public final PrefItem getInitOnFirstTimeSetting() {
        return initOnFirstTimeSetting;
    }
}
