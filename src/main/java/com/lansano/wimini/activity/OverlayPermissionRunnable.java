/*
 * On API level 23 or later, checks the overlay permission and then asks the activity for
 * external-storage permission; on older levels it does nothing.
 */
package com.lansano.wimini.activity;

import android.os.Build;

class OverlayPermissionRunnable implements Runnable {
    final DrawerSettingActivity activity;

    OverlayPermissionRunnable(DrawerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 23) {
            OverlayPermissionHelper.checkOverlayPermission(activity);
            activity.requestExternalStoragePermission();
        }
    }
}
