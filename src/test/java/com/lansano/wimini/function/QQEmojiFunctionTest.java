/*
 * Writes a serialized LRUCache holding one phrase into the files directory as def_str and sets the
 * DefaultStringSettings file version to 1. It then starts QQEmojiFunction with AsyncTasks run
 * inline and checks that the phrase is loaded. Once that load is done, preloadBitmaps with a new
 * list returns true and that list becomes the keys.
 */
package com.lansano.wimini.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lansano.wimini.dimens.DefaultStringSettings;
import com.lansano.wimini.util.datastruct.LRUCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * The DIY phrases saved by an earlier run are read back at start, and once that load has finished
 * an edited phrase list is taken again.
 */
@RunWith(RobolectricTestRunner.class)
public class QQEmojiFunctionTest {

    @Test
    public void savedPhrasesLoadAndEditsAreTakenAfterwards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LRUCache saved = new LRUCache(50);
        saved.setKeyWithNull(Arrays.asList("你好"));
        ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), "def_str")));
        out.writeObject(saved);
        out.close();
        DefaultStringSettings settings = DefaultStringSettings.instance;
        settings.putInt(context, settings.getFileVersion(), 1);

        // AsyncTasks run on this thread, so the load ends within init.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        QQEmojiFunction function = QQEmojiFunction.getInstance();
        function.init(context, null);
        // Runs results posted to the main looper by the load.
        ShadowLooper.idleMainLooper();

        function.refreshKeys();
        assertArrayEquals(new String[] {"你好"}, function.getKeys());
        // Returns true once the load has finished, as the earlier refresh shows.
        assertTrue(function.preloadBitmaps(Arrays.asList("再见", "你好")));
        function.refreshKeys();
        // The new keys keep the order of the list passed in.
        assertArrayEquals(new String[] {"再见", "你好"}, function.getKeys());
    }
}
