/*
 * Stores the backup reply and its status on the owning BackupUploadTask, and shows a success toast
 * when that status equals success.
 */
package com.lansano.wimini.sync;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BackupResponseListener implements Response.Listener {
    final BackupUploadTask owner;

    BackupResponseListener(BackupUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object arg0) {
        onBackupResponse((JSONObject) arg0);
    }

    public void onBackupResponse(JSONObject response) {
        owner.response = response;
        try {
            // If the reply has no status, the task's status keeps whatever an earlier reply set
            // (null before any reply), and whether the toast shows depends on that value.
            owner.status = owner.response.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("success".equals(owner.status)) {
            Toast.makeText(owner.context, "成功上传备份至云端",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
