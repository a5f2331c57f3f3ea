/*
 * Logs a failed SyncTask request as a warning with the Volley error text; no toast is shown and
 * the after-sync callback does not run.
 */
package com.lansano.wimini.sync;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncErrorListener implements Response.ErrorListener {
    final SyncTask owner;

    SyncErrorListener(SyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.w("SycDownloadTask", arg0.toString());
    }
}
