/*
 * Account settings screen that checks the credentials typed into Material dialogs and passes them
 * to the sync package's network tasks. Showing a dialog stores its EditText views in the
 * package-visible fields. The click listeners read those fields when the positive button is
 * pressed and call login or register on this fragment. When a check fails, the code shows a toast,
 * reopens the dialog and refills what was already typed. Backup upload and download run only while
 * LoginFunction reports a logged-in user.
 */
package com.lansano.wimini.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wimini.R;
import com.lansano.wimini.sync.BackupBuilder;
import com.lansano.wimini.sync.BackupUploadTask;
import com.lansano.wimini.sync.ContentApplier;
import com.lansano.wimini.sync.RegisterTask;
import com.lansano.wimini.sync.ServerRoot;
import com.lansano.wimini.sync.SyncTask;
import com.lansano.wimini.function.LoginFunction;

public class AccountFragment extends PreferenceFragment {

    private Context context;
    /**
     * Shared login state; it chooses between the login and logout dialogs and supplies the
     * username and session id for sync.
     */
    LoginFunction accountStore = LoginFunction.getInstance();
    /**
     * Point at the inputs of the most recently shown login dialog and are replaced on each
     * showLoginDialog call.
     */
    EditText usernameField;
    EditText passwordField;
    /**
     * Point at the inputs of the most recently shown register dialog and are reassigned by every
     * showRegisterDialog call.
     */
    EditText regUsernameField;
    EditText regPasswordField;
    EditText regConfirmField;
    EditText regEmailField;

    /**
     * Builds the request map before checking the input; an empty username or password shows a
     * toast and reopens the account dialog instead of sending. Example: username "amy" with an
     * empty password reopens the dialog with "amy" filled back in.
     */
    final void login(String username, String password){
            SimpleArrayMap parameters = new SimpleArrayMap();
            parameters.put("url", ServerRoot.url(ServerRoot.CONSOLE, "/mrs/login/"));
            parameters.put("method", "post");
            parameters.put("type", "login");
            parameters.put("uuid", username);
            parameters.put("password", password);
            parameters.put("app_name", "YOUR_APP_NAME");
            parameters.put("app_secret", "YOUR_APP_SECRET");

            if(!isNotEmpty(username)){
                Toast.makeText(context,"用户名不能为空",Toast.LENGTH_SHORT).show();
                showAccountDialog();
                return;
            }
            if(!isNotEmpty(password)){
                Toast.makeText(context,"密码不能为空",Toast.LENGTH_SHORT).show();
                showAccountDialog();
                // Runs after showAccountDialog so that usernameField already refers to the input
                // of the dialog just opened.
                usernameField.setText(username);
                return;
            }
            // Login also goes through RegisterTask; its map differs from a registration's only in
            // the url and "type" entries and in having no email or sex.
            new RegisterTask(context).register(parameters);
    }


    /**
     * Checks in this order: username not empty, password not empty, password equal to the
     * confirmation, email not empty. Each failure reopens the dialog and refills only the fields
     * checked before it, so a mismatch keeps the username and password but clears the
     * confirmation.
     */
    final void register(String username, String password, String confirmpassword, String email){
        SimpleArrayMap parameters = new SimpleArrayMap();
        parameters.put("url", ServerRoot.url(ServerRoot.CONSOLE, "/mrs/register/"));
        parameters.put("method", "post");
        parameters.put("type", "register");
        parameters.put("uuid", username);
        parameters.put("password", password);
        parameters.put("email", email);
        parameters.put("sex", "0");
        parameters.put("app_name", "YOUR_APP_NAME");
        parameters.put("app_secret", "YOUR_APP_SECRET");

        if(username.equals("")){
            Toast.makeText(context,"用户名不能为空",Toast.LENGTH_SHORT).show();
            showRegisterDialog();
            return;
        }
        if(password.equals("")){
            Toast.makeText(context,"密码不能为空",Toast.LENGTH_SHORT).show();
            showRegisterDialog();
            regUsernameField.setText(username);
            return;
        }
        // Exact string comparison, so "abc" and "abc " count as a mismatch.
        if(!password.equals(confirmpassword)){
            Toast.makeText(context,"密码不一致",Toast.LENGTH_SHORT).show();
            showRegisterDialog();
            regUsernameField.setText(username);
            regPasswordField.setText(password);
            return;
        }
        if(email.equals("")){
            Toast.makeText(context,"邮箱不能为空",Toast.LENGTH_SHORT).show();
            showRegisterDialog();
            regUsernameField.setText(username);
            regPasswordField.setText(password);
            regConfirmField.setText(confirmpassword);
            return;
        }
        new RegisterTask(context).register(parameters);
        // After the registration request is sent, LoginTask waits two seconds on a background
        // thread and then calls login with the same username and password.
        new LoginTask(AccountFragment.this).execute(username,password);
    }


    /**
     * True unless the string equals ""; input that is only spaces counts as not empty.
     */
    private boolean isNotEmpty(String username) {
        return  !username.equals("");
    }

    private void showLoginDialog(){
        View userLogin;
        MaterialDialog alertDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.user_login,true)
                .positiveText(R.string.login)
                .negativeText(R.string.cancel)
                .callback(new LoginClickListener(this))
                .build();

        // The views are looked up after build() and before show(), so the listener can read them
        // once the user presses login.
        userLogin = alertDialog.getCustomView();
        usernameField = (EditText) userLogin.findViewById(R.id.login_username);
        passwordField = (EditText) userLogin.findViewById(R.id.login_password);

        alertDialog.show();
    }

    private void showLogoutDialog(){
        final MaterialDialog logoutDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.user_logout,true)
                .positiveText(R.string.logout)
                .negativeText(R.string.cancel)
                .callback(new LogoutClickListener(AccountFragment.this))
                .build();

        logoutDialog.show();
    }

    /**
     * Entry point for the account preference: a logged-in user gets the logout dialog, anyone else
     * gets the login dialog.
     */
    public void showAccountDialog(){
        if (accountStore.isLoggedIn()) {
            showLogoutDialog();
        } else {
            showLoginDialog();
        }
    }

    public void showRegisterDialog(){
        View userRegister;
        MaterialDialog registerDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.user_register,true)
                .positiveText(R.string.reg)
                .negativeText(R.string.cancel)
                .callback(new RegisterClickListener(AccountFragment.this))
                .build();

        userRegister = registerDialog.getCustomView();
        regUsernameField = (EditText) userRegister.findViewById(R.id.et_username);
        regPasswordField = (EditText) userRegister.findViewById(R.id.et_password);
        regConfirmField = (EditText) userRegister.findViewById(R.id.et_confirm_password);
        regEmailField = (EditText) userRegister.findViewById(R.id.et_email);

        registerDialog.show();
    }

    /**
     * Sends the stored session id in the "password" entry together with the username; when nobody
     * is logged in it only shows a please-log-in toast.
     */
    public void uploadSync() {
        if (!accountStore.isLoggedIn()) {
            Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
        } else {
            SimpleArrayMap parameters = new SimpleArrayMap();
            parameters.put("url", ServerRoot.url(ServerRoot.CONSOLE, "/sync/upload/"));
            parameters.put("method", "post");
            parameters.put("uuid", accountStore.getUsername());
            parameters.put("password", accountStore.getSessionId());
            parameters.put("app_name", "YOUR_APP_NAME");
            parameters.put("app_secret", "YOUR_APP_SECRET");
            new BackupUploadTask(context, new BackupBuilder(context)).upload(parameters);
        }
    }

    public void downloadSync() {
        if (!accountStore.isLoggedIn()) {
            Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
        } else {
            SimpleArrayMap parameters = new SimpleArrayMap();
            parameters.put("url", ServerRoot.url(ServerRoot.CONSOLE, "/sync/download/"));
            parameters.put("method", "post");
            parameters.put("uuid", accountStore.getUsername());
            parameters.put("password", accountStore.getSessionId());
            parameters.put("app_name", "YOUR_APP_NAME");
            parameters.put("app_secret", "YOUR_APP_SECRET");
            // Passes a Runnable that does nothing as the second argument to sync.
            new SyncTask(context, new ContentApplier(context)).sync(parameters, new NoOpRunnable(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference screen is created before findPreference so that "pk_user_login" can be
        // found, and that preference is then handed to LoginFunction.
        AccountComponent.INSTANCE.createPrefScreen(this);
        context = getActivity();
        accountStore.setPreference(this.findPreference("pk_user_login"));

    }

}
