package com.lansano.wimini.activity.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.k;

class LogoutClickListener extends k {
    final AccountFragment fragment;

    LogoutClickListener(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void b(MaterialDialog dialog) {
        // Logs out with no further confirmation; the dialog itself was the confirmation.
        fragment.accountStore.logout();
    }
}
