/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): hands the
 * engine settings of the default SharedPreferences to the engine.
 */
package com.lansano.wi.jni;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class EngineSettingsLoader {

    /**
     * LIANXIANG_SELECTOR: "27" no association, "28" once, "29" chained. JIANPIN_SWITCH: initials
     * stand for whole syllables inside a phrase.
     */
    public void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ImeNative.association = prefs.getString("LIANXIANG_SELECTOR", "29");
        WIInputMethod.jianpin = prefs.getBoolean("JIANPIN_SWITCH", true);
    }
}
