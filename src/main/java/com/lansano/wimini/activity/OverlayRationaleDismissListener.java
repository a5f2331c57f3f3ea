/*
 * Dialog button listener that passes any click to the permission request's cancel(); it does not
 * use the dialog, the button index or the stored activity.
 */
package com.lansano.wimini.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class OverlayRationaleDismissListener implements DialogInterface.OnClickListener {
    final DrawerSettingActivity activity;
    final PermissionRequest callback;

    OverlayRationaleDismissListener(DrawerSettingActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
