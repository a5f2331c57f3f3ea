/*
 * Opens TriggerActivity from the trigger_list preference of the drawer settings, after starting
 * TriggerFunction on this test's application. It checks that each row's spinner writes the trigger
 * for its TriggerPoint into TriggerFunction and into TriggerSettings' preferences. Spinner
 * position 0 clears a point, and position n stands for the TriggerType whose ordinal is n - 1.
 * TriggerFunction is a process-wide singleton, so its defaults are restored after every test.
 */
package com.lansano.wimini.activity.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.dimens.TriggerSettings;
import com.lansano.wimini.function.TriggerFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The custom keys screen: a spinner per trigger point, saved into TriggerFunction. */
@RunWith(RobolectricTestRunner.class)
public class TriggerActivityTest {
    /**
     * Reassigned, together with list, when a test reopens the screen.
     */
    private TriggerActivity activity;
    private ListView list;

    @Before
    public void openFromSettings() {
        // Each test has its own application; the process-wide function is started on this one, as
        // at a process start.
        TriggerFunction.getInstance().init(RuntimeEnvironment.getApplication(),
                KeyboardFactory.getOrCreate(RuntimeEnvironment.getApplication()));
        Activity settings = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment keyboard =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(settings).clearNextStartedActivities();
        // Clicking the preference starts the activity; its intent is then used to build
        // TriggerActivity.
        keyboard.findPreference("trigger_list").performClick(keyboard.getPreferenceScreen());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        activity = Robolectric.buildActivity(TriggerActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.trigger_list);
        // Lets work posted during setup run before rows are read.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restoreDefaults() {
        // Restores the default triggers so the next test does not inherit this one's choices.
        TriggerFunction.getInstance().resetDefaults();
    }

    private Spinner spinner(TriggerPoint point) {
        // The row index equals the point's ordinal; getChildAt reaches only rows that are laid
        // out.
        return (Spinner) list.getChildAt(point.ordinal()).findViewById(R.id.spinner);
    }

    private void pick(TriggerPoint point, int item, boolean byTouch) {
        Spinner spinner = spinner(point);
        // With byTouch, an ACTION_UP at (1, 1) reaches the spinner before the selection, as a
        // user's touch would. The second test uses it for the choices that open a dialog or
        // request a permission.
        if (byTouch) {
            long now = SystemClock.uptimeMillis();
            spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        spinner.setSelection(item);
        ShadowLooper.idleMainLooper();
    }

    private String stored(TriggerPoint point) {
        // Keyed by the point's toString; null when nothing is stored for it.
        return TriggerSettings.instance.getPrefs(activity).getString(point.toString(), null);
    }

    @Test
    public void spinnersSetAndClearTriggers() {
        // WI_BUTTON defaults to SETTING_TRIGGER, which the spinner shows at its ordinal + 1.
        assertEquals(TriggerType.SETTING_TRIGGER.ordinal() + 1, spinner(TriggerPoint.WI_BUTTON).getSelectedItemPosition());

        pick(TriggerPoint.WI_BUTTON, TriggerType.COPY_TRIGGER.ordinal() + 1, false);
        assertEquals(TriggerType.COPY_TRIGGER, TriggerFunction.getInstance().getTriggerType(TriggerPoint.WI_BUTTON));
        // The stored value is the enum name.
        assertEquals("COPY_TRIGGER", stored(TriggerPoint.WI_BUTTON));

        // EARTH_UP_SLIDE has no default, so the reset below must leave it without a trigger.
        pick(TriggerPoint.EARTH_UP_SLIDE, TriggerType.LINE_END_TRIGGER.ordinal() + 1, false);
        pick(TriggerPoint.WI_BUTTON, 0, false);
        // Position 0 clears the trigger in both TriggerFunction and the preferences.
        assertNull(TriggerFunction.getInstance().getTrigger(TriggerPoint.WI_BUTTON));
        assertNull(stored(TriggerPoint.WI_BUTTON));

        // Reset restores the defaults: the point without a default has no trigger again.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        ShadowLooper.idleMainLooper();
        assertEquals(TriggerType.SETTING_TRIGGER, TriggerFunction.getInstance().getTriggerType(TriggerPoint.WI_BUTTON));
        assertNull(TriggerFunction.getInstance().getTriggerType(TriggerPoint.EARTH_UP_SLIDE));
    }

    @Test
    public void diyChoiceAsksItsTypeAndContactsAskPermission() {
        pick(TriggerPoint.ENTER_UP_SLIDE, TriggerType.DIY_POPUP_TRIGGER.ordinal() + 1, true);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Choosing the DIY popup opens a MaterialDialog of popup types; item 1 is tapped.
        types.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The stored value joins the trigger name and the chosen type with a '|'.
        assertEquals("DIY_POPUP_TRIGGER|CHINESE", stored(TriggerPoint.ENTER_UP_SLIDE));

        // Opening the screen again keeps the chosen type.
        activity = Robolectric.buildActivity(TriggerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("DIY_POPUP_TRIGGER|CHINESE", stored(TriggerPoint.ENTER_UP_SLIDE));
        // spinner() reads this field, so it must point at the new activity's list.
        list = (ListView) activity.findViewById(R.id.trigger_list);

        pick(TriggerPoint.EARTH_CLICK, TriggerType.CONTACTS_POPUP_TRIGGER.ordinal() + 1, true);
        assertEquals(TriggerType.CONTACTS_POPUP_TRIGGER, TriggerFunction.getInstance().getTriggerType(TriggerPoint.EARTH_CLICK));
        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Reports a denial with request code 1; the activity answers with a toast.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_CONTACTS},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请开启联系人权限以支持快速输入联系人", ShadowToast.getTextOfLatestToast());
    }
}
