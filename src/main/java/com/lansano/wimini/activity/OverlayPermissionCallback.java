package com.lansano.wimini.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import a.a.a_2;

/**
 * Holds the activity weakly. If it has been collected, both methods do nothing.
 */
final class OverlayPermissionCallback implements a_2 {

    private final WeakReference activityRef;

    OverlayPermissionCallback(DrawerSettingActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void a() {
        DrawerSettingActivity activity = (DrawerSettingActivity) activityRef.get();
        if (activity != null) {
            // Uses request code 0, the same as the helper, so the result reaches
            // handlePermissionResult.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 0);
        }
    }

    @Override
    public void b() {
        DrawerSettingActivity activity = (DrawerSettingActivity) activityRef.get();
        if (activity != null) {
            // Shown when the user declines to open the overlay settings.
            activity.showNoOverlayToast();
        }
    }
}
