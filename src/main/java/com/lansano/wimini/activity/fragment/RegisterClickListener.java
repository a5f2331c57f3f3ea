/*
 * Register dialog callback that reads the four registration fields, logs whether the password
 * matches its confirmation, and leaves every check to AccountFragment.register.
 */
package com.lansano.wimini.activity.fragment;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

class RegisterClickListener extends MaterialDialog.ButtonCallback {
    final AccountFragment fragment;

    RegisterClickListener(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        String username  = fragment.regUsernameField.getText().toString();
        String password  = fragment.regPasswordField.getText().toString();
        String confirmpassword = fragment.regConfirmField.getText().toString();
        String email = fragment.regEmailField.getText().toString();
        // Only the true/false match result is logged, under the tag "test", not the password
        // itself.
        Log.v("test", "passwordsMatch=" + password.equals(confirmpassword));
        fragment.register(username,password,confirmpassword,email);
    }

}
