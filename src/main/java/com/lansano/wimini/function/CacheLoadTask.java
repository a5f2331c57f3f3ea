/*
 * Loads the saved emoji key cache off the UI thread and then clears the emoji function's loading
 * flag. doInBackground reads the serialized LRUCache from the app's private files directory into
 * QQEmojiFunction.keyCache and then asks it to load bitmaps; onPostExecute then runs on the UI
 * thread and calls setLoading(false).
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.os.AsyncTask;

import com.lansano.wimini.util.datastruct.LRUCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

class CacheLoadTask extends AsyncTask<Void, Void, Void> {

    private final QQEmojiFunction emojiFunction;
    private final Context context;

    CacheLoadTask(QQEmojiFunction qQEmojiFunction, Context context) {
        this.emojiFunction = qQEmojiFunction;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Context context = this.context;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "def_str");
        // With no saved file, keyCache is left as it was and loadBitmaps is skipped; only the
        // loading flag is cleared.
        if (file.exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                LRUCache lRUCache = (LRUCache) objectInputStream.readObject();
                emojiFunction.keyCache = lRUCache;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed or absent read leaves keyCache null, so an empty 50-entry cache is put in
            // place before loadBitmaps uses it.
            if (emojiFunction.keyCache == null) {
                emojiFunction.keyCache = new LRUCache(50);
            }
            emojiFunction.loadBitmaps();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        emojiFunction.setLoading(false);
    }
}
