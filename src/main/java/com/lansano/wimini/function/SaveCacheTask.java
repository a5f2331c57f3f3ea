/*
 * Background task that serializes AutoInputSwitch's cache to "keyboard_prefer" in the files
 * directory. It then clears the owner's saving and dirty flags on the main thread.
 */
package com.lansano.wimini.function;

import android.os.AsyncTask;

import com.lansano.wimini.util.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveCacheTask extends AsyncTask<Void,Void,Void> {

	final AutoInputSwitch owner;

	SaveCacheTask(AutoInputSwitch autoInputSwitch) {
		this.owner = autoInputSwitch;
	}

	@Override
	protected Void doInBackground(Void... params) {
		String filePath = owner.context.getFilesDir() + "/keyboard_prefer";
		FileUtils.createFileIfAbsent(filePath);
		ObjectOutputStream os = null;
		try {
			os = new ObjectOutputStream(new FileOutputStream(filePath));
			os.writeObject(owner.cache);
			os.close();

			// After a successful write the stored file-version int is set to 0, the value
			// loadCacheIfNeeded needs before it will load; a failed write skips this.
			if (owner.prefs.getInt(owner.context, owner.prefs.getFileVersion()) != 0)
				owner.prefs.putInt(owner.context, owner.prefs.getFileVersion(), 0);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void nothing) {
		// Lets saveIfDirty start another save and putInputType record changes again.
		owner.setSaving(false);
		owner.setDirty(false);
	}

}
