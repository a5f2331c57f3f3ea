/*
 * Receives a failed version check for RepoSyncTask and ignores it, so no download is attempted.
 */
package com.lansano.wimini.sync;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener {
    final RepoSyncTask owner;

    VersionErrorListener(RepoSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
    }
}
