/*
 * Login dialog callback: when the positive button is pressed, it reads the fragment's current
 * username and password fields and passes them unchanged to AccountFragment.login, which checks
 * them.
 */
package com.lansano.wimini.activity.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

class LoginClickListener extends MaterialDialog.ButtonCallback {
    final AccountFragment fragment;

    LoginClickListener(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        String username  = fragment.usernameField.getText().toString();
        String password  = fragment.passwordField.getText().toString();
        fragment.login(username, password);
    }
}
