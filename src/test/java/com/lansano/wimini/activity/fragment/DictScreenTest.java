/*
 * Robolectric tests drive the dictionary settings fragment inside a fully set-up
 * DrawerSettingActivity and check both the toasts it shows and the counts the native DictManager
 * reports afterwards. Before each test, openScreen swaps a fresh UserDefWordFragment into the
 * container and flushes the transaction so its preferences can be found. The helpers tap a
 * preference, fill in or press the newest MaterialDialog, and idle the main looper after each
 * action so posted work and toasts land before the assertions. DictManager is called through
 * static methods, so word counts are read from it directly rather than through the UI.
 */
package com.lansano.wimini.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.prefs.MaterialListPreference;
import com.lansano.wi.jni.DictManager;
import com.lansano.wimini.R;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.define.Constants;
import com.lansano.wimini.dimens.EmojiCompatSettings;
import com.lansano.wimini.function.EmojiPicFunction;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dictionary screen: contacts, personal phrases, backup and restore. */
@RunWith(RobolectricTestRunner.class)
public class DictScreenTest {
    private Activity activity;
    /**
     * Set by openScreen before each test; the click helper uses its preference screen and every
     * test finds its preferences through it.
     */
    private UserDefWordFragment fragment;

    /** Two contacts, as the phone's contacts provider would list them. */
    public static final class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored; each call builds a new cursor with
         * only the DISPLAY_NAME column and two rows, so the import toast's count of 2 comes from
         * here.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[] {"张三"});
            cursor.addRow(new Object[] {"李四"});
            return cursor;
        }
        /**
         * The write methods do nothing, because the tests only read from this provider.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openScreen() {
        // setup() takes the activity through create, start and resume, so its fragment container
        // exists before the replace below.
        activity = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        fragment = new UserDefWordFragment();
        activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // A commit is only queued; running pending transactions now lets the fragment build its
        // preference screen before findPreference is called.
        activity.getFragmentManager().executePendingTransactions();
    }

    private void click(Preference preference) {
        // performClick with the screen dispatches to the preference's click handling, as a tap in
        // the list would.
        preference.performClick(fragment.getPreferenceScreen());
        // Idling runs anything posted to the main looper, such as showing a dialog or a toast,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The cast only works while the newest dialog is a MaterialDialog; the custom view holds the
     * pinyin and word fields.
     */
    private static View dialogView() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    private static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Must be called after a click has opened the phrase dialog, since it writes into that
     * dialog's fields.
     */
    private static void enter(String pinyin, String word) {
        ((EditText) dialogView().findViewById(R.id.et_pinyin)).setText(pinyin);
        ((EditText) dialogView().findViewById(R.id.et_word)).setText(word);
    }

    @Test
    public void contactsDictionaryIsLoadedAndCleared() {
        // Registering the fake provider under the contacts authority routes the fragment's
        // contacts query to the two rows above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted to the application so the load step runs with the permission
        // held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Preference contacts = fragment.findPreference("keyboard_misc_func_contacts_fake");

        // On by default: the first tap clears the contacts dictionary, the second loads it.
        click(contacts);
        assertEquals(activity.getString(R.string.clear_contact_dict), ShadowToast.getTextOfLatestToast());
        click(contacts);
        // The expected text joins the success prefix, the count 2 from the provider and the unit
        // string, with no spaces.
        assertEquals(activity.getString(R.string.success_import_contact) + 2 + activity.getString(R.string.num),
                ShadowToast.getTextOfLatestToast());
        // Both provider names end up as user words.
        assertEquals(2, DictManager.GetUserWordNum());
    }

    @Test
    public void personalPhrasesAreAddedEditedAndDeleted() {
        // The newest phrase is read as the group's last child after each change.
        PreferenceGroup list = (PreferenceGroup) fragment.findPreference("user_def_word_list");
        click(fragment.findPreference("user_def_word_add"));
        enter("dz", "地址");
        press(DialogAction.POSITIVE);
        assertEquals(1, DictManager.GetUserdefWordNum());
        Preference phrase = list.getPreference(list.getPreferenceCount() - 1);
        assertEquals("地址", phrase.getSummary().toString());

        // Tapping an existing phrase opens the same dialog; confirming new text edits it in place,
        // so the count stays 1 and index 0 now holds the new word.
        click(phrase);
        enter("dz", "我的地址");
        press(DialogAction.POSITIVE);
        assertEquals("我的地址", DictManager.GetUserdefWordValueByIndex(0));

        // The phrase is fetched from the list again rather than reusing the reference from before
        // the edit.
        phrase = list.getPreference(list.getPreferenceCount() - 1);
        click(phrase);
        // NEUTRAL is the delete action of the phrase dialog.
        press(DialogAction.NEUTRAL);
        assertEquals(0, DictManager.GetUserdefWordNum());
        // With no phrases left the group still holds one preference, which is not a phrase.
        assertEquals(1, list.getPreferenceCount());
    }

    @Test
    public void userDictionaryIsBackedUpAndRestored() throws IOException {
        // One contact word and one phrase are added so the backup holds both kinds.
        DictManager.InsertContactList("王五");
        DictManager.AddUserDefWord("wx", "微信");
        // Captured after seeding; the restore toast and the restored count are compared against
        // it.
        int words = DictManager.GetUserWordNum();
        // The storage is marked mounted and the parent of the input-method root is created so the
        // backup has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Constants.inputMethodRoot).getParentFile().mkdirs();
        click(fragment.findPreference("data_back_up"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("词库成功备份到"));

        for (int i = 0; i < words; i++) {
            DictManager.DeleteUserWord(i);
        }
        // The phrase is removed through its own call, by pinyin and word.
        DictManager.DeleteUserdefWord("wx", "微信");
        assertEquals(0, DictManager.GetUserWordNum());
        click(fragment.findPreference("data_recover"));
        // The restore toast names the number of user words restored, e.g. 3 gives "恢复3个用户词".
        assertEquals("恢复" + words + "个用户词", ShadowToast.getTextOfLatestToast());
        assertEquals(words, DictManager.GetUserWordNum());
        // The phrase comes back along with the user words.
        assertEquals("微信", DictManager.GetUserdefWordValueByIndex(0));

        // a damaged backup is refused
        try (FileWriter damaged = new FileWriter(new File(Constants.inputMethodRoot, Constants.syncFileName), true)) {
            damaged.write("not a word line\n");
        }
        click(fragment.findPreference("data_recover"));
        assertEquals("词库恢复失败\n文件被损坏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsAndCheckBoxesDriveTheirSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        MaterialListPreference rate = (MaterialListPreference) fragment.findPreference("update_rate_selector");
        // setValue writes straight to the default shared preferences under the preference's key.
        rate.setValue("0");
        assertEquals("0", prefs.getString("update_rate_selector", null));

        MaterialListPreference assoc = (MaterialListPreference) fragment.findPreference("LIANXIANG_SELECTOR");
        assertEquals("多次联想", assoc.getSummary().toString());
        // ListPreference.setValue does not call the change listener, so it is called by hand; true
        // means the value is accepted.
        assertTrue(assoc.getOnPreferenceChangeListener().onPreferenceChange(assoc, "27"));
        assoc.setValue("27");
        // Idling lets any summary update the listener posted run before the summary is read.
        ShadowLooper.idleMainLooper();
        assertEquals("27", prefs.getString("LIANXIANG_SELECTOR", null));
        // The summary follows the new value rather than keeping the default shown before.
        assertEquals("关闭联想", assoc.getSummary().toString());

        CheckBoxPreference jianpin = (CheckBoxPreference) fragment.findPreference("JIANPIN_SWITCH");
        // The box is checked by default, so one tap stores false.
        assertTrue(jianpin.isChecked());
        click(jianpin);
        assertFalse(prefs.getBoolean("JIANPIN_SWITCH", true));

        CheckBoxPreference emoji =
                (CheckBoxPreference) fragment.findPreference(EmojiCompatSettings.instance.getFuncStatus().getFullKey());
        click(emoji);
        // The box is compared with the emoji function's readiness after each tap, so the check
        // holds whichever state the box starts in.
        assertEquals(emoji.isChecked(), EmojiPicFunction.getInstance().isReady());
        click(emoji);
        assertEquals(emoji.isChecked(), EmojiPicFunction.getInstance().isReady());
    }
}
