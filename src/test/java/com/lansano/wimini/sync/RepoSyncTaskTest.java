/*
 * Checks that the hot-word sync fetches the words the local server serves and saves the repository
 * version. The server reports version 3 and the single word 蔚觅 read as wei'mi. One test starts the
 * keyboard service, and another clicks the about screen's debug row. Each waits until
 * LOCAL_REPO_VERSION in the default preferences leaves 0. The third test stores version 3 first
 * and records every request URL, to show that only the version is asked for.
 */
package com.lansano.wimini.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.lansano.wi.jni.DictionaryLoader;
import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WIInputMethod;
import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.activity.fragment.AboutFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepoSyncTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // ImportNewWords keeps "wei'mi" as given because its two syllables match the word's two
        // characters.
        standIn = new StandIn(3, Collections.singletonMap("蔚觅", "wei'mi"));
        DictionaryLoader.prepare(context);
        WIInputMethod.LoadDict();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void keyboardStartImportsTheServedHotWordsIntoTheEngine() throws Exception {
        Robolectric.buildService(SoftKeyboard.class).create();
        // Before the sync, the word is not in DictManager's hot list, so "weimi" does not offer
        // it.
        assertFalse(candidates("weimi").contains("蔚觅"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // 0 is the default for a version never stored, so any other value means a sync finished.
        StandIn.await(() -> prefs.getInt("LOCAL_REPO_VERSION", 0) != 0);

        assertEquals(3, prefs.getInt("LOCAL_REPO_VERSION", 0));
        // The imported pinyin wei'mi splits into two syllables that match the input's segments
        // "wei" and "mi", so the hot word is now a candidate.
        assertTrue(candidates("weimi").contains("蔚觅"));
    }

    @Test
    public void aboutScreenDebugRowChecksTheServerForNewWords() throws Exception {
        DrawerSettingActivity activity = Robolectric.buildActivity(DrawerSettingActivity.class).setup().get();
        AboutFragment about = new AboutFragment();
        activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, about).commitNow();
        // performClick goes through the preference's own click handling on the screen.
        about.findPreference("debug").performClick(about.getPreferenceScreen());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        StandIn.await(() -> prefs.getInt("LOCAL_REPO_VERSION", 0) != 0);
        assertEquals(3, prefs.getInt("LOCAL_REPO_VERSION", 0));
    }

    @Test
    public void aCheckAtTheStoredVersionFetchesNoWords() throws Exception {
        // commit writes the version at once, so the check below already sees 3.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("LOCAL_REPO_VERSION", 3).commit();
        List<String> urls = new ArrayList<>();
        // Collects the URL of each request the queue finishes.
        RequestQueue.RequestFinishedListener<Object> finished = request -> urls.add(request.getUrl());
        RequestQueue queue = RegisterTask.getRequestQueue(context);
        queue.addRequestFinishedListener(finished);

        RepoSyncTask.checkUpdate(context);
        // Waits until at least one request has finished.
        StandIn.await(() -> !urls.isEmpty());
        // A fetch of the word list starts before the version request finishes: record those in flight too.
        queue.cancelAll(request -> urls.add(request.getUrl()) && false);
        queue.removeRequestFinishedListener(finished);

        // Only the version request may appear; a word-list URL here would mean words were fetched
        // though the versions match.
        assertEquals(Collections.singletonList(standIn.root() + "/repos/version"), urls);
    }

    private static List<String> candidates(String input) {
        // setComposition replaces the whole input and leaves association, so the candidates
        // reflect only this input.
        ImeNative.setComposition(input);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < ImeNative.getCandidateCount(); i++) {
            words.add(ImeNative.getCandidateWord(i));
        }
        // Clears the composition so the engine's shared static state starts empty for the next
        // lookup.
        ImeNative.clearComposition();
        return words;
    }
}
