/*
 * Dialog button listener that passes any click to the permission request's proceed(), which opens
 * the overlay settings screen for OverlayPermissionCallback; the dialog, button and activity are
 * not used.
 */
package com.lansano.wimini.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class OverlaySettingsClickListener implements DialogInterface.OnClickListener {
    final DrawerSettingActivity activity;
    final PermissionRequest callback;

    OverlaySettingsClickListener(DrawerSettingActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}
