/*
 * Background task that restores AutoInputSwitch's LRU cache by deserializing it from
 * "keyboard_prefer" in the app's files directory. It then clears the owner's loading flag on the
 * main thread.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.os.AsyncTask;

import com.lansano.wimini.util.FileUtils;
import com.lansano.wimini.util.datastruct.LRUCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

class LoadCacheTask extends AsyncTask<Void,Void,Void> {

	final AutoInputSwitch owner;
	final Context context;

	LoadCacheTask(AutoInputSwitch autoInputSwitch, Context context) {
		this.owner = autoInputSwitch;
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		String filePath = context.getFilesDir() + "/keyboard_prefer";
		// If the file does not exist, the owner keeps its current cache.
		if(FileUtils.fileExists(filePath)){
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(filePath);
				ObjectInputStream is = new ObjectInputStream(fis);
				// Replaces the owner's cache field directly; any exception here is printed and
				// leaves the previous cache in place.
				owner.cache = (LRUCache) is.readObject();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// A null read falls back to an empty cache of the same 200-entry capacity as the
			// constructor's.
			if(owner.cache == null){
				owner.cache = new LRUCache(200);
			}

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void nothing) {
		// Clearing loading lets getInputType and putInputType work again, and lets
		// loadCacheIfNeeded start a new load.
		owner.setLoading(false);
	}
}
