/*
 * Decides how DrawerSettingActivity gets the permission to draw over other apps, and reads the
 * outcome afterwards. checkOverlayPermission does one of three things: it continues straight to
 * the activity's onDrawerClosed, it shows a rationale dialog backed by OverlayPermissionCallback,
 * or it opens the overlay settings screen. handlePermissionResult checks the permission again for
 * that screen's request code and then either continues or shows one of two toasts.
 */
package com.lansano.wimini.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permissions.dispatcher.PermissionUtils;

final class OverlayPermissionHelper {
    private static final String[] OVERLAY_PERMISSIONS = {
            Manifest.permission.SYSTEM_ALERT_WINDOW};

    static void checkOverlayPermission(DrawerSettingActivity activity) {
        if (Settings.canDrawOverlays(activity)) {
            activity.onDrawerClosed();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, OVERLAY_PERMISSIONS)) {
            activity.showOverlayPermissionRationale(new OverlayPermissionCallback(activity));
        } else {
            // Request code 0 is answered in handlePermissionResult
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 0);
        }
    }

    static void handlePermissionResult(DrawerSettingActivity activity, int requestCode, int[] grantResults) {
        // Any request code other than 0 is ignored.
        switch (requestCode) {
            case 0: {
                if (Settings.canDrawOverlays(activity)) {
                    activity.onDrawerClosed();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, OVERLAY_PERMISSIONS)) {
                    activity.showNoOverlayToast();
                } else {
                    activity.showNoOverlayToastAgain();
                }
                break;
            }
        }
    }
}
