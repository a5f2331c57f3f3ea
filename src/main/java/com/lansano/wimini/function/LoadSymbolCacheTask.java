/*
 * Reads a serialized LRUCache from the file "frequent_symbol" in the app's files directory into
 * the owner's cache, working off the UI thread. When the file exists but the read fails and there
 * was no earlier cache, it installs an empty cache. onPostExecute then clears the owner's loading
 * flag on the UI thread.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.os.AsyncTask;

import com.lansano.wimini.util.FileUtils;
import com.lansano.wimini.util.datastruct.LRUCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

class LoadSymbolCacheTask extends AsyncTask<Void, Void, Void> {
    final SymbolFunction owner;
    final Context context;

    LoadSymbolCacheTask(SymbolFunction owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final String frequentSymbolPath = context.getFilesDir() + "/frequent_symbol";
        // If the file is missing, owner.cache is left as it was, and the fallback to an empty
        // cache is not applied.
        if (FileUtils.fileExists(frequentSymbolPath)) {
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(frequentSymbolPath);
                // The object stream is not closed itself; closing fileInput in the finally block
                // releases the file.
                final ObjectInputStream input = new ObjectInputStream(fileInput);
                // If the read throws, the exception is logged and
                // owner.cache keeps its previous value.
                owner.cache =  (LRUCache) input.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileInput != null) {
                    try {
                        fileInput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Covers a failed read when no cache existed before: the owner gets an empty cache
            // with capacity 50.
            if (owner.cache == null) {
                owner.cache = new LRUCache(50);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground, whatever the read produced.
        owner.setLoading(false);
    }
}
