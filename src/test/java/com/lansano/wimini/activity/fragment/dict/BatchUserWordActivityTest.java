/*
 * A Robolectric test for the batch user-word activity: it empties the native user dictionary, adds
 * three contact words, and checks that the preference screen lists them under length headers. It
 * then checks that the search listener filters and restores the list, and that the delete menu
 * item warns when nothing is checked or, once rows are checked, asks for confirmation and deletes
 * them. The screen is read after each step to see it rebuilt from DictManager.
 */
package com.lansano.wimini.activity.fragment.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.Menu;

import com.lansano.wi.jni.DictManager;
import com.lansano.wimini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tidying the user words: search, then batch delete of the checked rows. */
@RunWith(RobolectricTestRunner.class)
public class BatchUserWordActivityTest {

    @Test
    public void searchFiltersAndCheckedWordsAreDeleted() {
        // n is read once before the loop, so the bound stays at the starting count.
        for (int i = 0, n = DictManager.GetUserWordNum(); i < n; i++) {
            DictManager.DeleteUserWord(i);
        }
        DictManager.InsertContactList("张三");
        DictManager.InsertContactList("李四");
        DictManager.InsertContactList("欧阳修");
        BatchUserWordActivity activity = Robolectric.buildActivity(BatchUserWordActivity.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        // two length headers ("2字词", "3字词") and three words
        assertEquals(5, screen.getPreferenceCount());

        new UserWordQueryListener(activity).onQueryTextChange("李");
        // One header plus the single matching word remain.
        assertEquals(2, screen.getPreferenceCount());
        new UserWordQueryListener(activity).onQueryTextChange("");
        assertEquals(5, screen.getPreferenceCount());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.batch_delete));
        // With no box checked, the delete item only shows a toast.
        assertEquals("未选择要删除的用户词! ", ShadowToast.getTextOfLatestToast());

        ((CheckBoxPreference) screen.findPreference("UserWord0")).setChecked(true);
        ((CheckBoxPreference) screen.findPreference("UserWord2")).setChecked(true);
        // Word rows are keyed UserWord plus an index; the first and third rows are checked, so two
        // words go.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.batch_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message counts the checked rows.
        assertEquals("2个用户词将被删除", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The word left takes index 0, so UserWord0 exists, UserWord1 does not, and the screen
        // holds one header and one word.
        assertEquals(1, DictManager.GetUserWordNum());
        assertEquals("李四", DictManager.GetUserWordByIndex(0));
        assertEquals(2, screen.getPreferenceCount());
        assertNotNull(screen.findPreference("UserWord0"));
        assertNull(screen.findPreference("UserWord1"));
    }
}
