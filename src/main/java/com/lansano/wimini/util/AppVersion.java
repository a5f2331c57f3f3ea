package com.lansano.wimini.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app package.
 */
public final class AppVersion {

    private AppVersion() {
    }

    /** The package's versionCode, or 0 when the package manager cannot tell it. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
