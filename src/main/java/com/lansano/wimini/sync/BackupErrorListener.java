/*
 * Logs a failed BackupUploadTask request at info level with the Volley error text; the user gets
 * no feedback and the task is left unchanged.
 */
package com.lansano.wimini.sync;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BackupErrorListener implements Response.ErrorListener {
    final BackupUploadTask owner;

    BackupErrorListener(BackupUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.i("SyncUploadReq 备份失败：", arg0.toString());
    }
}
