/*
 * Opens the skin picker through the settings preference skin_picker, taps one grid cell, and
 * checks that ThemeManager, SettingsFunction and the cells' pick overlays all follow the tap. The
 * cell is chosen so that the tap always changes the theme. The theme found at the start is set
 * again at the end, so later tests see the same theme this test found.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.GridView;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.draw.ThemeManager;
import com.lansano.wimini.draw.ThemeType;
import com.lansano.wimini.function.SettingsFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The skin grid opened from the keyboard screen: a tap makes that skin the keyboard's theme. */
@RunWith(RobolectricTestRunner.class)
public class SkinPickerActivityTest {

    @Test
    public void pickedSkinBecomesTheStoredTheme() {
        // The keyboard service runs while its settings are open.
        Robolectric.buildService(SoftKeyboard.class).create();
        Activity settings = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment keyboard =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(settings).clearNextStartedActivities();
        keyboard.findPreference("skin_picker").performClick(keyboard.getPreferenceScreen());
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SkinPickerActivity activity = Robolectric.buildActivity(SkinPickerActivity.class, intent).setup().get();
        // Lets work posted during setup run before the grid is read.
        ShadowLooper.idleMainLooper();

        ThemeManager themes = KeyboardFactory.getOrCreate(RuntimeEnvironment.getApplication()).getThemeManager();
        ThemeType before = themes.getCurrentTheme();
        GridView grid = (GridView) activity.findViewById(R.id.gv_image);
        // The grid holds exactly one cell per ThemeType.
        assertEquals(ThemeType.size(), grid.getCount());
        // If the current theme has ordinal 1, cell 0 is tapped; otherwise cell 1 is tapped. Only
        // cells 0 and 1 are used, so 1 - pick is always the other one.
        int pick = before.ordinal() == 1 ? 0 : 1;
        // Passes the cell's view, its position, and the position again as the item id.
        grid.performItemClick(grid.getChildAt(pick), pick, pick);
        ShadowLooper.idleMainLooper();

        assertEquals(ThemeType.valueOf(pick), themes.getCurrentTheme());
        assertEquals(ThemeType.valueOf(pick), SettingsFunction.getInstance().getTheme());
        assertEquals(View.VISIBLE, grid.getChildAt(pick).findViewById(R.id.picklayer).getVisibility());
        // The cell that was not tapped must not show its pick layer.
        assertEquals(View.INVISIBLE, grid.getChildAt(1 - pick).findViewById(R.id.picklayer).getVisibility());
        // Restores the starting theme through ThemeManager.
        themes.setTheme(before);
    }
}
