package com.lansano.wimini.activity;

import android.content.DialogInterface;

import a.a.a_2;

/**
 * Dialog button handler that forwards to the second callback method.
 */
class OverlayRationaleDismissListener implements DialogInterface.OnClickListener {
    final DrawerSettingActivity activity;
    final a_2 callback;

    OverlayRationaleDismissListener(DrawerSettingActivity activity, a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button ends up here because which is ignored. With an OverlayPermissionCallback this
        // shows the no-overlay toast.
        callback.b();
    }
}
