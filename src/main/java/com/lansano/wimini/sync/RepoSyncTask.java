/*
 * Checks for, and downloads, a newer shared dictionary. checkUpdate sends the stored
 * LOCAL_REPO_VERSION to the version endpoint. VersionListener compares it with the server's number
 * and calls fetchRepo only when the server's is higher, and RepoResponseListener imports the words
 * and saves the new version. The task's package fields carry remoteVersion and the reply between
 * these callbacks.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.util.SimpleArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class RepoSyncTask {
    int remoteVersion;
    JSONObject repoContent;
    Context context;
    SharedPreferences prefs;
    private RequestQueue requestQueue;

    public RepoSyncTask(Context mContext) {
        context = mContext;
    }

    /**
     * Uses the requestQueue set by requestVersion, so it must run after that call, which
     * VersionListener guarantees.
     */
    final void fetchRepo() {
        String url = ServerRoot.url(ServerRoot.REPO, "/repos/update");
        int method = Request.Method.GET;
        JsonObjectRequest fetchRepoRequest = new JsonObjectRequest(method, url,
                new RepoResponseListener(this), new RepoErrorListener(this));
        requestQueue.add(fetchRepoRequest);
    }

    public static void checkUpdate(Context context) {
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
        String lastCheck = config.getString("REPO_CHECK_TIMESTAMP", "2008-03-26 13:31:40");
        String url = ServerRoot.url(ServerRoot.REPO, "/repos/version");
        SimpleArrayMap versionConfig = new SimpleArrayMap();
        versionConfig.put("url", url);
        // With no stored version the default 0 is sent, so any positive server version triggers a
        // download.
        versionConfig.put("local_version", String.valueOf(config.getInt("LOCAL_REPO_VERSION", 0)));
        versionConfig.put("method", "post");

        RepoSyncTask task = new RepoSyncTask(context);
        task.requestVersion(versionConfig);

        String simpleDataPatten = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(simpleDataPatten);
        SharedPreferences.Editor editor = config.edit();
        // The check time is saved as soon as the request is queued, whether or not the request
        // later succeeds.
        editor.putString("REPO_CHECK_TIMESTAMP", format.format(new Date()));
        editor.apply();
    }

    public void requestVersion(SimpleArrayMap config) {
        repoContent = new JSONObject();
        String url = (String) config.get("url");
        String method = (String) config.get("method");
        // local_version must be a decimal string; checkUpdate stores it with String.valueOf.
        int localVersion = Integer.parseInt((String) config.get("local_version"));
        int m;
        // Only get, in lower case, selects GET; anything else, including null, sends a POST.
        if ("get".equals(method)) {
            m = Request.Method.GET;
        } else {
            m = Request.Method.POST;
        }
        requestQueue = RegisterTask.getRequestQueue(context);
        JsonObjectRequest getRepoVersionRequest = new JsonObjectRequest(m, url,
                new VersionListener(this, localVersion),
                new VersionErrorListener(this));
        requestQueue.add(getRepoVersionRequest);
    }

}
