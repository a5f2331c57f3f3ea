/*
 * Drives the account section of the settings screen against the local server that StandIn starts
 * and announces through the wimini.server system property. Before each test, a fresh server
 * starts, an AccountFragment is attached to a DrawerSettingActivity, the user dictionary is loaded
 * and any signed-in account is signed out. Each test taps preferences by key, fills the newest
 * MaterialDialog form and presses its positive button. StandIn.await then runs the main looper
 * until Volley's replies arrive, and the test checks toasts, the login state and the login row's
 * title.
 */
package com.lansano.wimini.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wi.jni.DictManager;
import com.lansano.wi.jni.DictionaryLoader;
import com.lansano.wi.jni.WIInputMethod;
import com.lansano.wimini.R;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.activity.fragment.AccountFragment;
import com.lansano.wimini.function.LoginFunction;
import com.lansano.wimini.function.ToggleFunction;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account section of the settings app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {
    /**
     * A single instance for the whole process, so a sign-in from one test would carry into the
     * next unless setUp signs out.
     */
    private final LoginFunction account = LoginFunction.getInstance();
    private StandIn standIn;
    private AccountFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the server pick a free port; version 0 and no words, since these tests only
        // use accounts.
        standIn = new StandIn(0, Collections.<String, String>emptyMap());
        DrawerSettingActivity activity = Robolectric.setupActivity(DrawerSettingActivity.class);
        fragment = new AccountFragment();
        // commitNow attaches the fragment at once, so findPreference finds the rows right after
        // setUp.
        activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        // a fresh start: an empty user dictionary, nobody signed in
        DictionaryLoader.prepare(activity);
        WIInputMethod.LoadDict();
        if (account.isLoggedIn()) {
            account.logout();
        }
    }

    @After
    public void tearDown() {
        // Stops the server and puts back whatever wimini.server held before, or clears it.
        standIn.stop();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        register("li", "secret", "li@example.org");

        // showedToast searches every toast shown during the test, not just the latest, so both
        // registration toasts can be checked afterwards.
        assertTrue(ShadowToast.showedToast("注册成功，正在为您登录"));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("li", account.getUsername());
        assertEquals("li 已登录", fragment.findPreference("pk_user_login").getTitle());
    }

    @Test
    public void signInRefusesWrongPasswordUnknownNameAndTakenName() throws Exception {
        register("li", "secret", "li@example.org");
        // Tapping the login row while signed in and confirming signs out, as the logOut test
        // shows; the logIn calls below then start from a signed-out state.
        tap("pk_user_login");
        confirm();

        logIn("li", "wrong");
        // await gives up quietly after about ten seconds, so the closing assertions are what
        // actually check each refusal.
        StandIn.await(() -> ShadowToast.showedToast("用户名密码不匹配"));
        logIn("wang", "secret");
        StandIn.await(() -> ShadowToast.showedToast("用户名不存在"));
        assertFalse(account.isLoggedIn());
        register("li", "secret", "other@example.org");

        assertTrue(ShadowToast.showedToast("用户名密码不匹配"));
        assertTrue(ShadowToast.showedToast("用户名不存在"));
        assertTrue(ShadowToast.showedToast("ID已经存在"));
    }

    @Test
    public void logOut() throws Exception {
        register("li", "secret", "li@example.org");

        // With "li" signed in by register, this tap opens the dialog whose confirm signs out and
        // resets the title to its signed-out text.
        tap("pk_user_login");
        confirm();

        assertFalse(account.isLoggedIn());
        assertEquals("点击登录", fragment.findPreference("pk_user_login").getTitle());
    }

    @Test
    public void uploadThenDownloadBringsBackPhrasesUserWordsAndSettings() throws Exception {
        register("li", "secret", "li@example.org");
        DictManager.AddUserDefWord("dz", "北京市海淀区");
        DictManager.InsertContactList("张三");
        // Records the toggle before the upload; the branch below sets it the other way, and the
        // last assertion expects the download to bring back the recorded value.
        ToggleFunction doubleSpace = ToggleFunction.getInstance();
        boolean doubleSpaceOn = doubleSpace.isReady();
        tap("pk_user_sync_upload");
        StandIn.await(() -> ShadowToast.showedToast("成功上传备份至云端"));
        // Removes both entries: DeleteUserWord(0) nulls the contact at index 0, and GetUserWordNum
        // drops that null, so the sum checked below is 0 + 0.
        DictManager.DeleteUserdefWord("dz", "北京市海淀区");
        DictManager.DeleteUserWord(0);
        if (doubleSpaceOn) {
            doubleSpace.getAlternateFunction();
        } else {
            doubleSpace.getDefaultFunction();
        }
        assertEquals(0, DictManager.GetUserdefWordNum() + DictManager.GetUserWordNum());

        tap("pk_user_sync_download");
        StandIn.await(() -> ShadowToast.showedToast("您已经成功完成同步"));

        // The download must return exactly the one phrase, with "dz" as its key, and the one
        // contact word.
        assertEquals(1, DictManager.GetUserdefWordNum());
        assertEquals("dz", DictManager.GetUserdefWordKeyByIndex(0));
        assertEquals("北京市海淀区", DictManager.GetUserdefWordValueByIndex(0));
        assertEquals(1, DictManager.GetUserWordNum());
        assertEquals("张三", DictManager.GetUserWordByIndex(0));
        assertEquals(doubleSpaceOn, doubleSpace.isReady());
    }

    @Test
    public void uploadAndDownloadAreRefusedWhileLoggedOut() {
        tap("pk_user_sync_upload");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        tap("pk_user_sync_download");

        // Two toasts in all means each tap showed only the sign-in prompt and nothing else was
        // shown.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the register dialog and waits for the sign-in that follows it. */
    private void register(String name, String password, String email) throws Exception {
        tap("pk_user_register");
        // The register dialog's custom view holds the four form fields.
        View form = latest().getCustomView();
        ((EditText) form.findViewById(R.id.et_username)).setText(name);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        ((EditText) form.findViewById(R.id.et_confirm_password)).setText(password);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        confirm();
        // await polls isLoggedIn and stops without failing on timeout, so the assertion below is
        // the real check.
        StandIn.await(account::isLoggedIn);
        assertTrue(account.isLoggedIn());
    }

    private void logIn(String name, String password) {
        tap("pk_user_login");
        View form = latest().getCustomView();
        ((EditText) form.findViewById(R.id.login_username)).setText(name);
        ((EditText) form.findViewById(R.id.login_password)).setText(password);
        confirm();
    }

    private void tap(String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the row's click listener directly instead of going through the preference screen's
        // click handling.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    private static MaterialDialog latest() {
        // Casts the newest shown dialog, so it assumes the last tap opened a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        latest().getActionButton(DialogAction.POSITIVE).performClick();
    }
}
