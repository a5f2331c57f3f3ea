/*
 * Logout dialog callback that calls logout on the fragment's LoginFunction instance when the
 * positive button is pressed.
 */
package com.lansano.wimini.activity.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

class LogoutClickListener extends MaterialDialog.ButtonCallback {
    final AccountFragment fragment;

    LogoutClickListener(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onPositive(MaterialDialog dialog) {
        fragment.accountStore.logout();
    }
}
