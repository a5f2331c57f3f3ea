/*
 * Writes QQEmojiFunction's keyCache to the file def_str in the app's files directory with Java
 * object serialization on a background thread, then clears the owner's saving and pendingSave
 * flags on the main thread. After a write that succeeds, it sets the stored file version to 1,
 * which is what lets startLoading in QQEmojiFunction read the file back.
 */
package com.lansano.wimini.function;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

class SaveKeyCacheTask extends AsyncTask<Void, Void, Void> {

	final QQEmojiFunction owner;
	
	SaveKeyCacheTask(QQEmojiFunction owner) {
		this.owner = owner;
	}
	
	protected Void saveCache(Void... params) {
		File filesDir = owner.context.getFilesDir();
		File defStrFile = new File(filesDir, "def_str");
		
		if (!defStrFile.exists()) {
			try {
				defStrFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(
					new FileOutputStream(defStrFile));
			oos.writeObject(owner.keyCache);
			oos.close();
			
			// Reached only when writeObject did not throw, so the version marks a complete file.
			if ( owner.stateSettings.getInt(owner.context, owner.stateSettings.getFileVersion()) != 1){
				owner.stateSettings.putInt(owner.context, owner.stateSettings.getFileVersion(), 1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}

	/**
	 * Runs even after a failed write, so the pending changes count as saved and saving is
	 * cleared.
	 */
	protected void finishSave(Void result){
		owner.setSaving(false);
		owner.setPendingSave(false);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return saveCache(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishSave(result);
	}
}
