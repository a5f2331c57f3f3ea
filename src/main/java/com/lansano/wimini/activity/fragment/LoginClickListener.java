package com.lansano.wimini.activity.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.k;

class LoginClickListener extends k {
    final AccountFragment fragment;

    LoginClickListener(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void b(MaterialDialog dialog) {
        // Reads fields bound by the latest showLoginDialog; they are null if that never ran.
        String username  = fragment.usernameField.getText().toString();
        String password  = fragment.passwordField.getText().toString();
        fragment.login(username, password);
    }
}
