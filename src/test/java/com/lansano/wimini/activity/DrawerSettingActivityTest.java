/*
 * Drives the settings activity DrawerSettingActivity under Robolectric. Drawer positions open
 * fragments whose preference keys are checked, and the avatar flow goes from pick to crop to a
 * saved file. Overlay and storage refusals end in toasts. Settings are written to setting.json on
 * stop and offered for restore on a later start when the app_misc preferences are empty. The file
 * tests use the directory Constants.inputMethodRoot.
 */
package com.lansano.wimini.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wimini.R;
import com.lansano.wimini.activity.fragment.AboutFragment;
import com.lansano.wimini.activity.fragment.AccountFragment;
import com.lansano.wimini.activity.fragment.KeyboardFragment;
import com.lansano.wimini.activity.fragment.UserDefWordFragment;
import com.lansano.wimini.define.Constants;
import com.lansano.wimini.function.SettingsFunction;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings app: its drawer sections, the avatar, the permission prompts and setting.json. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingActivityTest {

    /**
     * The listener is called directly with null parent and view; the position picks the section.
     * executePendingTransactions() makes the fragment swap finish before the container is read.
     */
    private static Fragment showSection(DrawerSettingActivity activity, int position) {
        new DrawerItemClickListener(activity).onItemClick(null, position, null);
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Each key must resolve through findPreference, and a missing key is named in the failure.
     */
    private static void assertKeys(Fragment fragment, String... keys) {
        for (String key : keys) {
            assertNotNull(key, ((PreferenceFragment) fragment).findPreference(key));
        }
    }

    @Test
    public void drawerShowsEachSectionWithItsPreferences() throws Exception {
        DrawerSettingActivity activity = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        // the header's icons: the drawer library's font is merged into the app's assets
        activity.getAssets().open("fonts/materialdrawerfont.ttf").close();
        // The first section is committed asynchronously during setup, so pending transactions run
        // before the container is read.
        activity.getFragmentManager().executePendingTransactions();

        Fragment keyboard = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(keyboard instanceof KeyboardFragment);
        assertKeys(keyboard, "keyboard_misc_func_chinese_keyboard_fake", "font_select", "skin_picker",
                "resize_keyboard", "user_def_space_text", "trigger_list", "double_space_text",
                "mod_all_sound_vibrate", "qk_move_cursor_func_func_status_fake");
        assertKeys(showSection(activity, 3), "update_rate_selector", "keyboard_misc_func_contacts_fake",
                "user_def_word_list", "user_word_list", "data_back_up", "data_recover", "LIANXIANG_SELECTOR",
                "JIANPIN_SWITCH");
        assertKeys(showSection(activity, 4), "pk_user_login", "pk_user_register", "pk_user_sync_upload",
                "pk_user_sync_download", "pk_sync_repo", "pk_sync_setting");
        assertKeys(showSection(activity, 5), "hand_book", "update_log", "about_us", "share", "donate");
        // Opening the sections again checks their fragment classes; the section shown at start is
        // KeyboardFragment.
        assertTrue(showSection(activity, 3) instanceof UserDefWordFragment);
        assertTrue(showSection(activity, 4) instanceof AccountFragment);
        assertTrue(showSection(activity, 5) instanceof AboutFragment);
    }

    @Test
    public void avatarIsPickedCroppedAndSaved() {
        DrawerSettingActivity activity = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        // The activities started during setup are discarded, so the next one read is the pick
        // intent.
        shadowOf(activity).clearNextStartedActivities();
        Uri image = Uri.parse("content://media/external/images/1");

        activity.pickImage();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // No app handles the crop intent yet, so the picked image only produces a toast.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("抱歉，没有发现用于裁剪图像的应用", ShadowToast.getTextOfLatestToast());

        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(image, "image/*");
        ResolveInfo cropper = new ResolveInfo();
        cropper.activityInfo = new ActivityInfo();
        cropper.activityInfo.packageName = "crop.app";
        cropper.activityInfo.name = "crop.app.Crop";
        // Once a resolver answers the crop intent with that data and type, the same pick result
        // starts the crop.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(crop, cropper);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent cropStarted = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropStarted.getAction());

        // The directory is created so the avatar can be written.
        new File(Constants.inputMethodRoot).mkdirs();
        // The cropped bitmap comes back in the "data" extra; saving it must produce avatar.png and
        // a .nomedia file next to it.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(cropStarted, Activity.RESULT_OK, cropped);
        assertTrue(new File(Constants.inputMethodRoot, "avatar.png").exists());
        assertTrue(new File(Constants.inputMethodRoot, ".nomedia").exists());
    }

    @Test
    public void overlayAndStoragePromptsToastOnRefusal() {
        // Overlays are refused before the activity is created. The rationale flag is set between
        // create and start, before the prompt is checked.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<DrawerSettingActivity> controller =
                Robolectric.buildActivity(DrawerSettingActivity.class).create();
        shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.SYSTEM_ALERT_WINDOW, true);
        DrawerSettingActivity activity = controller.start().resume().get();
        ShadowLooper.idleMainLooper();

        AlertDialog rationale = (AlertDialog) findDialog(AlertDialog.class);
        // The negative button gives the refusal toast, and the positive button opens the overlay
        // permission screen.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("没有悬浮窗权限无法显示弹片", ShadowToast.getTextOfLatestToast());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // coming back from the overlay page without the grant says why
        ShadowToast.reset();
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertEquals("没有悬浮窗权限无法显示弹片", ShadowToast.getTextOfLatestToast());

        // Request code 777 with storage denied must produce the storage toast.
        activity.onRequestPermissionsResult(777, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("保存设置需要读写外部存储设备的权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fails with the dialog's string form when the latest dialog is not of the given type.
     */
    private static Object findDialog(Class<?> type) {
        Object dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), type.isInstance(dialog));
        return dialog;
    }

    @Test
    public void settingsAreSavedOnStopAndOfferedBackOnALaterStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is granted so the save on stop and the read on start can take place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Constants.inputMethodRoot, "setting.json");
        // The file is deleted so exists() can only pass if stop wrote it.
        saved.delete();

        ActivityController<DrawerSettingActivity> first = Robolectric.buildActivity(DrawerSettingActivity.class).setup();
        SettingsFunction.getInstance().setSymbolLocked(true);
        first.pause().stop();
        assertTrue(saved.exists());

        // A fresh install keeps setting.json but not the app's own flags.
        SettingsFunction.getInstance().setSymbolLocked(false);
        // commit() writes synchronously, so the next activity already sees the cleared flags.
        app.getSharedPreferences("app_misc", 0).edit().clear().commit();
        Robolectric.buildActivity(DrawerSettingActivity.class).setup();
        ShadowLooper.idleMainLooper();

        MaterialDialog offer = (MaterialDialog) findDialog(MaterialDialog.class);
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("本地设置恢复完成", ShadowToast.getTextOfLatestToast());
        assertTrue(SettingsFunction.getInstance().isSymbolLocked());

        // Offered once: the next start shows no prompt.
        ShadowDialog.reset();
        Robolectric.buildActivity(DrawerSettingActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aDamagedSettingsFileIsOfferedButNotApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Constants.inputMethodRoot, "setting.json");
        saved.getParentFile().mkdirs();
        // The file holds truncated JSON.
        Files.write(saved.toPath(), "{\"setting\":".getBytes("UTF-8"));

        Robolectric.buildActivity(DrawerSettingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MaterialDialog offer = (MaterialDialog) findDialog(MaterialDialog.class);
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the offer for the damaged file must not show the restore-complete toast.
        assertNotEquals("本地设置恢复完成", ShadowToast.getTextOfLatestToast());
    }
}
