/*
 * Robolectric tests open DrawerSettingActivity, whose container holds a KeyboardFragment once
 * pending transactions run, and drive its preferences: dialogs for space texts and vibration, list
 * preferences for keyboard choice, a font grid, check boxes and entries that launch other
 * activities. Assertions read back through singleton function objects such as SettingsFunction,
 * InputTextFunction and ToggleFunction, so each check covers runtime state as well as stored
 * preferences. The click, enterTexts and confirm helpers idle the main looper after each action so
 * dialogs and listeners finish before assertions run.
 */
package com.lansano.wimini.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.prefs.MaterialListPreference;
import com.lansano.wimini.R;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.define.FontNames;
import com.lansano.wimini.dimens.DownSlideCapitalSettings;
import com.lansano.wimini.dimens.KeyboardPreferSettings;
import com.lansano.wimini.dimens.QkChangeDelKeySizeSettings;
import com.lansano.wimini.dimens.QkMoveCursorSettings;
import com.lansano.wimini.dimens.SlideSymbolSettings;
import com.lansano.wimini.dimens.SlideVibrateSettings;
import com.lansano.wimini.dimens.SmartPinyinSettings;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.draw.FontManager;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.AutoInputSwitch;
import com.lansano.wimini.function.CapitalsSlideFunction;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.function.MoveCursorFunction;
import com.lansano.wimini.function.PinyinFunction;
import com.lansano.wimini.function.QuickKeyLayoutFunction;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.KeyVibrateFunction;
import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.function.UpSlideSymbolFunction;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The keyboard screen, the first section the drawer shows. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardScreenTest {
    private Activity activity;
    private KeyboardFragment fragment;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        activity.getFragmentManager().executePendingTransactions();
        // The fragment is not created here; it is the one the activity put into the container
        // during setup.
        fragment = (KeyboardFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        // Intents started during setup are dropped, so getNextStartedActivity later returns only
        // the ones from a test's own clicks.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Returns the tapped preference so callers can read its checked state; an unknown key makes
     * findPreference return null and the click throw.
     */
    private Preference click(String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick(fragment.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
        return preference;
    }

    /**
     * The space-text and double-space dialogs both use the zh_space_text and en_space_text ids, so
     * one helper fills either.
     */
    private static View enterTexts(String zh, String en) {
        View view = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((EditText) view.findViewById(R.id.zh_space_text)).setText(zh);
        ((EditText) view.findViewById(R.id.en_space_text)).setText(en);
        return view;
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void spaceDoubleSpaceAndVibrationOpenTheirOwnDialogs() {
        click("user_def_space_text");
        enterTexts("空格", "space");
        confirm();
        // The Chinese text is stored under its own key in the default shared preferences.
        assertEquals("空格", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("key_text_func_space_text_ch_fake", null));
        // InputTextFunction is read per input type, showing the dialog updated runtime state as
        // well as storage.
        assertEquals("空格", InputTextFunction.getInstance().getText(InputType.CHINESE));
        assertEquals("space", InputTextFunction.getInstance().getText(InputType.ENGLISH));

        // ToggleFunction is initialized before the double-space dialog so its values can be read
        // afterwards.
        ToggleFunction.getInstance().init(activity, null);
        click("double_space_text");
        enterTexts("。", ".");
        confirm();
        assertEquals("。", ToggleFunction.getInstance().getPrimaryValue());
        assertEquals(".", ToggleFunction.getInstance().getSecondaryValue());
        ToggleFunction.getInstance().init(activity, null); // read back as on the next start
        assertEquals("。", ToggleFunction.getInstance().getPrimaryValue());
        // Setting the double-space texts leaves the space text from the first dialog unchanged.
        assertEquals("空格", InputTextFunction.getInstance().getText(InputType.CHINESE));

        click("mod_all_sound_vibrate");
        View vibrate = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        // Only the presence of the strength bar is checked here;
        // vibrateBarSetsKeyVibrationStrength moves it.
        assertNotNull(vibrate.findViewById(R.id.vibrateVolumeBar));
    }

    @Test
    public void keyboardChoiceSwitchesKeyboardAndShowsIt() {
        MaterialListPreference chinese =
                (MaterialListPreference) fragment.findPreference("keyboard_misc_func_chinese_keyboard_fake");
        MaterialListPreference number =
                (MaterialListPreference) fragment.findPreference("keyboard_misc_func_number_keyboard_fake");
        // the current values show on opening
        assertEquals("当前:中文全键盘", chinese.getSummary().toString());
        assertEquals("当前:全键盘", number.getSummary().toString());
        // setValue does not call the change listener, so it is called first; it must return true
        // and is where the keyboard is switched in SettingsFunction.
        assertTrue(chinese.getOnPreferenceChangeListener().onPreferenceChange(chinese, "NK_CHINESE"));
        chinese.setValue("NK_CHINESE");
        // Idling lets posted listener work finish before the summary is read.
        ShadowLooper.idleMainLooper();
        assertEquals(KeyboardName.NK_CHINESE, SettingsFunction.getInstance().getKeyboardName(InputType.CHINESE));
        assertEquals("当前:中文九键", chinese.getSummary().toString());

        assertTrue(number.getOnPreferenceChangeListener().onPreferenceChange(number, "NK_NUMBER"));
        number.setValue("NK_NUMBER");
        ShadowLooper.idleMainLooper();
        // The number keyboard is stored per input type, separately from the Chinese one set above.
        assertEquals(KeyboardName.NK_NUMBER, SettingsFunction.getInstance().getKeyboardName(InputType.NUMBER));
        assertEquals("当前:九键", number.getSummary().toString());
        // The listener is called with QK_NUMBER without setValue, and its result is not checked.
        number.getOnPreferenceChangeListener().onPreferenceChange(number, "QK_NUMBER");
    }

    @Test
    public void fontChoiceIsStoredAndUsed() {
        click("font_select");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's view is the font grid, with one cell for each entry of fontFamilyNames.
        GridView fonts = (GridView) shadowOf(dialog).getView();
        assertEquals(FontNames.fontFamilyNames.length, fonts.getCount());
        // Position 2 is tapped with id 2 and no view; the stored name expected for that cell is
        // arial.ttf.
        fonts.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        assertEquals("arial.ttf", SettingsFunction.getInstance().getFontName());
        // After the choice the current typeface must no longer be the calibri one.
        assertNotSame(FontManager.calibriTypeface, FontManager.currentTypeface);
        // Choosing a font also closes the dialog.
        assertFalse(dialog.isShowing());
        // FontManager keeps its typefaces in static fields, so calibri.ttf is set back for
        // whatever runs next.
        FontManager.setFont("calibri.ttf");
    }

    @Test
    public void checkBoxesDriveTheirSettings() {
        // LinkedHashMap keeps insertion order, so boxes are toggled in a fixed order and each
        // failure message names the key that disagreed.
        Map<String, BooleanSupplier> boxes = new LinkedHashMap<>();
        // Some keys are literal preference keys, others come from a settings instance's
        // getFullKey; each supplier reads the matching runtime state.
        boxes.put("keyboard_misc_func_pin_preview_fake", SettingsFunction.getInstance()::isPinPreview);
        boxes.put(KeyboardPreferSettings.instance.getFuncStatus().getFullKey(), AutoInputSwitch.getInstance()::isReady);
        boxes.put(QkChangeDelKeySizeSettings.instance.getFuncStatus().getFullKey(),
                QuickKeyLayoutFunction.getInstance()::isReady);
        boxes.put("double_space_func_status_fake", ToggleFunction.getInstance()::isReady);
        boxes.put("keyboard_misc_func_space_selection_fake", SettingsFunction.getInstance()::isSpaceSelection);
        boxes.put("keyboard_misc_func_symbol_dflt_locked_fake", SettingsFunction.getInstance()::isSymbolLocked);
        boxes.put(QkMoveCursorSettings.instance.getFuncStatus().getFullKey(), MoveCursorFunction.getInstance()::isReady);
        boxes.put(SmartPinyinSettings.instance.getFuncStatus().getFullKey(), PinyinFunction.getInstance()::isReady);
        boxes.put(SlideSymbolSettings.instance.getFuncStatusSetting().getFullKey(),
                UpSlideSymbolFunction.getInstance()::isReady);
        boxes.put(DownSlideCapitalSettings.instance.getFuncStatus().getFullKey(),
                CapitalsSlideFunction.getInstance()::isReady);
        // checked means the slide actions vibrate, which they do while the function is not silent
        boxes.put(SlideVibrateSettings.instance.getIsSilent().getFullKey(),
                () -> !SlideVibrateFunction.getInstance().isSilent());
        // Each box is tapped twice and ends as it began: one opening unchecked reads checked after
        // the first tap and unchecked after the second, and its supplier must agree at every step.
        for (Map.Entry<String, BooleanSupplier> box : boxes.entrySet()) {
            // on opening, each box shows what its function does
            assertEquals(box.getKey(), ((CheckBoxPreference) fragment.findPreference(box.getKey())).isChecked(),
                    box.getValue().getAsBoolean());
            CheckBoxPreference preference = (CheckBoxPreference) click(box.getKey());
            boolean checked = preference.isChecked();
            assertEquals(box.getKey(), checked, box.getValue().getAsBoolean());
            click(box.getKey());
            assertEquals(box.getKey(), !checked, preference.isChecked());
            assertEquals(box.getKey(), !checked, box.getValue().getAsBoolean());
        }
    }

    @Test
    public void vibrateBarSetsKeyVibrationStrength() {
        click("mod_all_sound_vibrate");
        SeekBar bar = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()
                .findViewById(R.id.vibrateVolumeBar);
        // setProgress does not call onStopTrackingTouch, so the test calls it to stand in for the
        // finger lifting; the strength of 70 is read back after that.
        bar.setProgress(70);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(70, KeyVibrateFunction.getInstance().getStrength());
    }

    @Test
    public void entriesOpenSkinsResizeAndCustomKeys() {
        // getNextStartedActivity takes started intents in order, so each assertion checks the
        // activity launched by the tap just before it.
        click("skin_picker");
        assertEquals("com.lansano.wimini.activity.fragment.keyboard.SkinPickerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click("resize_keyboard");
        assertEquals("com.lansano.wimini.activity.fragment.keyboard.ResizeKeyboardActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click("trigger_list");
        assertEquals("com.lansano.wimini.activity.popup.TriggerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
