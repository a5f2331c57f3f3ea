/*
 * Applies a sync reply through the owning task's ContentApplier, stores the reply's status, shows
 * the result toast, then runs the after-sync callback.
 */
package com.lansano.wimini.sync;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SyncResponseListener implements Response.Listener {
    final SyncTask owner;
    final Runnable callback;

    SyncResponseListener(SyncTask owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object arg0) {
        onSyncResponse((JSONObject) arg0);
    }

    public void onSyncResponse(JSONObject response) {
        try {
            Log.d("tag", response.toString());
            // Content is applied before status is read, so a reply without a status still changes
            // the dictionary and settings but skips the toast and the callback.
            owner.applier.applyContent(response);
            owner.status = response.getString("status");
            owner.showSyncResult(owner.context, owner.status);
            callback.run();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
