/*
 * Handles a downloaded dictionary. It stores the reply on RepoSyncTask, imports its words, then
 * records the task's remoteVersion as LOCAL_REPO_VERSION so the next check treats it as current.
 */
package com.lansano.wimini.sync;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;

import org.json.JSONObject;

class RepoResponseListener implements Response.Listener {
    final RepoSyncTask owner;

    RepoResponseListener(RepoSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object arg0) {
        onRepoResponse((JSONObject) arg0);
    }

    public void onRepoResponse(JSONObject response) {
        owner.repoContent = response;
        DictImporter.importWords(owner.repoContent, owner.context);
        owner.prefs = PreferenceManager.getDefaultSharedPreferences(owner.context);
        SharedPreferences.Editor editor = owner.prefs.edit();
        // remoteVersion was set by VersionListener before fetchRepo ran; it is not read from this
        // reply.
        editor.putInt("LOCAL_REPO_VERSION", owner.remoteVersion);
        editor.apply();
    }
}
