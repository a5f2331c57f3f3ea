/*
 * Compares the server's current_version with the local version captured when the check was sent,
 * and starts the download only when the server's version is higher.
 */
package com.lansano.wimini.sync;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VersionListener implements Response.Listener {
    final RepoSyncTask owner;
    final int localVersion;

    VersionListener(RepoSyncTask owner, int localVersion) {
        this.owner = owner;
        this.localVersion = localVersion;
    }

    @Override
    public void onResponse(Object arg0) {
        onVersionResponse((JSONObject) arg0);
    }

    public void onVersionResponse(JSONObject response) {
        try {
            // Without an integer current_version, remoteVersion keeps its previous value (0 on a
            // new task), so with a local version of 0 or more nothing is fetched.
            owner.remoteVersion = response.getInt("current_version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (owner.remoteVersion > localVersion) {
            owner.fetchRepo();
        }
    }
}
