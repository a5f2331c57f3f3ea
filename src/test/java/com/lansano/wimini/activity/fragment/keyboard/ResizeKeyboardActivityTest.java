/*
 * Drives the resize screen the way a user reaches it: the keyboard service is created, the drawer
 * settings activity is set up, the resize_keyboard preference is clicked, and the intent it starts
 * opens ResizeKeyboardActivity. The test drags all six bars to 100. It then checks the static size
 * fields against the activity's unit fields, checks the progress saved in SizeSettings'
 * preferences, reopens the screen to see that progress again, and resets. The sizes are static and
 * outlive each step, so sizes() is read right after the first reset to capture the defaults that
 * the second reset must bring back.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.SizeSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The resize screen: six bars set the key and candidate sizes; reset brings the defaults back. */
@RunWith(RobolectricTestRunner.class)
public class ResizeKeyboardActivityTest {
    /**
     * The six seek bar ids that are dragged and, after the final reset, expected back at progress
     * 50.
     */
    private static final int[] BARS = {R.id.keyboard_resize_key_width, R.id.keyboard_resize_key_height,
            R.id.keyboard_resize_key_font_size, R.id.keyboard_resize_cand_fontsize,
            R.id.keyboard_resize_cand_height, R.id.keyboard_resize_keyboard_height};

    /**
     * Builds a fresh snapshot of the six static size fields on each call, so a copy taken before
     * the drags can be compared with assertArrayEquals after the reset.
     */
    private static int[] sizes() {
        return new int[] {KeyHeightSettings.keyHeightB, KeyHeightSettings.keyHeight, KeyHeightSettings.keyHeightC,
                KeySizeSettings.candidateTextSize, KeySizeSettings.candidateHeight, KeyboardLayoutSizes.keyboardHeight};
    }

    /** Moves the bar and ends the drag there, as a finger does. */
    private static void drag(ResizeKeyboardActivity activity, int bar, int progress) {
        // The cast to DiscreteSeekBar fails if any of these ids points at another widget type.
        DiscreteSeekBar seekBar = (DiscreteSeekBar) activity.findViewById(bar);
        seekBar.setProgress(progress);
        // setProgress only moves the bar; no touch happens, so the stop-tracking callback is
        // called directly on the listener the shadow holds.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // Runs work posted by the callback before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void barsResizeKeysAndResetRestoresDefaults() {
        // The keyboard service runs while its settings are open.
        Robolectric.buildService(SoftKeyboard.class).create();
        Activity settings = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        // Attaches the fragment in fragment_container now; findFragmentById would not find it
        // while its transaction is still pending.
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment keyboard =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        // Clears earlier starts so getNextStartedActivity returns the intent from this click.
        shadowOf(settings).clearNextStartedActivities();
        keyboard.findPreference("resize_keyboard").performClick(keyboard.getPreferenceScreen());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ResizeKeyboardActivity activity = Robolectric.buildActivity(ResizeKeyboardActivity.class, intent).setup().get();
        // Resets first, so the run starts from the defaults whatever earlier tests left in the
        // static fields and preferences.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        int[] defaults = sizes();

        for (int bar : BARS) {
            drag(activity, bar, 100);
        }
        // At progress 100 the first two sizes are a unit times 100/150 and the rest a unit times
        // 150/100. For example, a widthUnit of 30 gives (int)(3000f/150) = 20, and a
        // candHeightUnit of 40 gives (int)(6000f/100) = 60. The cast truncates, so the activity's
        // result must also be truncated to match.
        assertEquals((int) (activity.widthUnit * 100f / 150), KeyHeightSettings.keyHeightB);
        assertEquals((int) (activity.heightUnit * 100f / 150), KeyHeightSettings.keyHeight);
        assertEquals((int) (activity.candHeightUnit * 150f / 100), KeyHeightSettings.keyHeightC);
        assertEquals((int) (activity.candFontUnit * 150f / 100), KeySizeSettings.candidateTextSize);
        assertEquals((int) (activity.keyboardHeightUnit * 150f / 100), KeySizeSettings.candidateHeight);
        assertEquals((int) (activity.baseHeightPx * 150f / 100), KeyboardLayoutSizes.keyboardHeight);
        SizeSettings store = SizeSettings.instance;
        SharedPreferences saved = store.getPrefs(activity);
        // The fallback of 50 equals the reset progress, so a missing key fails this check against
        // 100.
        assertEquals(100, saved.getInt(store.getKeyWidthProcess().getKey(), 50));
        assertEquals(100, saved.getInt(store.getKeyboardHeightProcess().getKey(), 50));

        // Opened again, the bars stand where they were left.
        ResizeKeyboardActivity again = Robolectric.buildActivity(ResizeKeyboardActivity.class, intent).setup().get();
        // A new instance must take its bar position from the store, not from the layout's default.
        assertEquals(100, ((DiscreteSeekBar) again.findViewById(R.id.keyboard_resize_cand_height)).getProgress());

        shadowOf(again).clickMenuItem(R.id.action_reset);
        assertArrayEquals(defaults, sizes());
        // Reset removes the saved key rather than writing 50 into it.
        assertFalse(saved.contains(store.getKeyWidthProcess().getKey()));
        for (int bar : BARS) {
            assertEquals(50, ((DiscreteSeekBar) again.findViewById(bar)).getProgress());
        }
        // Guards the array comparison above against passing on two snapshots of zeroed fields.
        assertTrue(defaults[5] > 0);
    }
}
