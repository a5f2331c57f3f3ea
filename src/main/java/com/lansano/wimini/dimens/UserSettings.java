/*
 * Preference store for the user log, created once in the static block; it holds an active flag
 * defaulting to false plus the active user, password and email, each defaulting to "none", in the
 * file named by key.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class UserSettings extends PrefsStore {
    public static UserSettings instance = null;
    private static String key = "wi_user_log";
    private static PrefItem isUserActiveSetting = null;
    private static PrefItem userActiveSetting = null;
    private static PrefItem userActivePasswordSetting = null;
    private static PrefItem userEmailSetting = null;

    static {
        // Runs after the field initializers, so the four items and the instance set by the
        // constructor are kept rather than reset to null.
        new UserSettings();
    }

    private UserSettings() {
        instance = this;
        key = "wi_user_log";
        isUserActiveSetting = createItem("IS_USER_ACTIVE", false);
        userActiveSetting = createItem("USER_ACTIVE", "none");
        userActivePasswordSetting = createItem("USER_ACTIVE_PASSWORD", "none");
        userEmailSetting = createItem("USER_EMAIL", "none");
        return;
    }

    @Override
    public String getFileName() {
        return key;
    }

    public final PrefItem getIsUserActiveSetting() {
        return isUserActiveSetting;
    }

    public final PrefItem getUserActiveSetting() {
        return userActiveSetting;
    }

    public final PrefItem getUserActivePasswordSetting() {
        return userActivePasswordSetting;
    }
}
