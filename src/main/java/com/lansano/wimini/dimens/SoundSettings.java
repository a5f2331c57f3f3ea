/*
 * Preference store for sound and vibration, created once in the static block; it holds IS_SILENT,
 * defaulting to false, and VIBRATOR_VOLUME, defaulting to 0, in the file named by key.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class SoundSettings extends PrefsStore {
    public static SoundSettings instance = null;
    private static String key = "sound_and_vibrate";
    private static PrefItem silentSetting = null;
    private static PrefItem vibratorVolumeSetting = null;

    static {
        // Placed after the field initializers so that the constructor's assignments are the last
        // ones to run.
        new SoundSettings();
    }

    private SoundSettings() {
        instance = this;
        key = "sound_and_vibrate";
        silentSetting = createItem("IS_SILENT", false);
        vibratorVolumeSetting = createItem("VIBRATOR_VOLUME", 0);
        return;
    }

    @Override
    public String getFileName() {
        return key;
    }

    public final PrefItem getSilentSetting() {
        return silentSetting;
    }

    public final PrefItem getVibratorVolumeSetting() {
        return vibratorVolumeSetting;
    }
}
