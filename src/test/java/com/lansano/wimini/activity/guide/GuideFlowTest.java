/*
 * Exercises GuideActivity under input method states set through Robolectric's InputMethodManager
 * shadow and the secure DEFAULT_INPUT_METHOD setting. When the keyboard is already enabled and
 * default, the activity starts DrawerSettingActivity and finishes at once. Otherwise the test
 * finds the GuideView in the window and taps its enable, picker and done buttons in order,
 * changing the IME state between taps as the system would after the user acts. Each tap is a
 * single ACTION_UP at the centre of a button rectangle that GuideView exposes.
 */
package com.lansano.wimini.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.activity.GuideActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: the guide's three steps, or straight on when the keyboard is already default. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    /**
     * The package/.Class form that DEFAULT_INPUT_METHOD holds; it names the service described by
     * the InputMethodInfo below.
     */
    private static final String IME_ID = "com.lansano.wimini/.SoftKeyboard";

    private static void setIme(boolean enabled, boolean isDefault) {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The enabled list is either empty or holds one entry for this keyboard.
        shadowOf(imm).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo("com.lansano.wimini",
                        "com.lansano.wimini.SoftKeyboard", "WI", null))
                : Collections.<InputMethodInfo>emptyList());
        // When not default, another IME's id is written instead of clearing the setting, so it
        // never holds this keyboard's id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? IME_ID : "other/.Ime");
    }

    /**
     * Searches depth first from the given view and returns the first GuideView it meets, or null
     * if the tree holds none.
     */
    private static GuideView findGuide(View view) {
        if (view instanceof GuideView) return (GuideView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GuideView found = findGuide(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(GuideView guide, int left, int top, int width, int height) {
        // Only an ACTION_UP is dispatched, so the tap relies on the view acting on the up event.
        // The point is the centre of the rectangle: left 40 and width 200 give x = 140.0.
        long now = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                left + width / 2f, top + height / 2f, 0));
    }

    @Test
    public void defaultKeyboardGoesStraightToSettings() {
        setIme(true, true);
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawerSettingActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true once finish has been called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideLeadsThroughEnablePickAndDone() {
        setIme(false, false);
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GuideView guide = findGuide(activity.getWindow().getDecorView());

        tap(guide, guide.enableLeft, guide.enableTop, guide.buttonWidth, guide.buttonHeight);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The enable button must start the system input method settings screen.
        assertEquals("com.android.settings.Settings$InputMethodAndLanguageSettingsActivity",
                settings.getComponent().getClassName());

        // Acts as if the user enabled the keyboard in system settings.
        setIme(true, false);
        tap(guide, guide.pickerLeft, guide.pickerTop, guide.buttonWidth, guide.buttonHeight);
        // The view re-reads the IME state on this tap: it is now enabled but still not default.
        assertTrue(guide.imeEnabled);
        assertFalse(guide.imeIsDefault);
        // The picker tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Makes the keyboard default before the done tap, which then leads on to settings and
        // finishes the guide.
        setIme(true, true);
        tap(guide, guide.doneLeft, guide.doneTop, guide.doneWidth, guide.doneHeight);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawerSettingActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
