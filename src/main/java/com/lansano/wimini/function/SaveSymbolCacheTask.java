package com.lansano.wimini.function;

import android.os.AsyncTask;

import com.lansano.wimini.util.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Background task that writes the owner's symbol cache to the app's private files directory. When
 * it finishes, it clears the owner's busy and pending-save flags on the UI thread.
 */
class SaveSymbolCacheTask extends AsyncTask<Void, Void, Void> {

    final SymbolFunction owner;

    SaveSymbolCacheTask(SymbolFunction owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final String frequentSymbolPath = owner.context.getFilesDir() + "/frequent_symbol";
        FileUtils.createFileIfAbsent(frequentSymbolPath);
        try {
            // Replaces the whole file each time. On an IOException the failure is only logged, and
            // the setting below is skipped.
            final ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(frequentSymbolPath));
            try {
                output.writeObject(owner.cache);
            } finally {
                output.close();
            }
            // The setting at getFileVersion() is set to 1 only after the cache has been written and
            // closed. It is left alone if it already holds 1.
            if (owner.settings.getInt(owner.context,owner.settings.getFileVersion()) != 1) {
                owner.settings.putInt(owner.context,owner.settings.getFileVersion(), 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs whether or not the write succeeded, so both flags are always cleared.
        owner.setBusy(false);
        owner.setPendingSave(false);
    }
}
