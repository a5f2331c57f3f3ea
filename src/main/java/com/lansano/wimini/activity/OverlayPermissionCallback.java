/*
 * Answers the overlay-permission rationale dialog for a DrawerSettingActivity that it holds only
 * weakly, so a dialog still waiting for an answer does not keep the activity reachable. Proceeding
 * opens the system screen for drawing over other apps with request code 0. Cancelling shows the
 * activity's no-overlay toast.
 */
package com.lansano.wimini.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class OverlayPermissionCallback implements PermissionRequest {

    private final WeakReference activityRef;

    OverlayPermissionCallback(DrawerSettingActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void proceed() {
        // Both methods do nothing once the activity has been garbage-collected.
        DrawerSettingActivity activity = (DrawerSettingActivity) activityRef.get();
        if (activity != null) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 0);
        }
    }

    @Override
    public void cancel() {
        DrawerSettingActivity activity = (DrawerSettingActivity) activityRef.get();
        if (activity != null) {
            activity.showNoOverlayToast();
        }
    }
}
