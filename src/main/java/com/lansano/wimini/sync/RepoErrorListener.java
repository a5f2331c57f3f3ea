/*
 * Receives a failed dictionary download for RepoSyncTask and ignores it, so the stored local
 * version is left unchanged.
 */
package com.lansano.wimini.sync;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RepoErrorListener implements Response.ErrorListener {
    final RepoSyncTask owner;

    RepoErrorListener(RepoSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
    }
}
