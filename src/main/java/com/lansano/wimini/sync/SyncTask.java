/*
 * Requests the user's synced dictionary and settings from the server and applies what comes back.
 * sync reads the endpoint and credentials from a config map, adds the current sync preferences as
 * has_repo and has_setting flags, and queues a JSON request. SyncResponseListener applies the
 * reply with this task's ContentApplier, shows the result and runs the caller's callback.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.util.SimpleArrayMap;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步任务 根据传入的配置信息，向服务器发送相应的程序配置和词库信息，自动应用返回的信息。 注意：传入配置信息与程序配置无关。
 */
public class SyncTask {
    Context context;
    String status;
    ContentApplier applier;
    boolean syncRepo;
    boolean syncSetting;
    private SharedPreferences prefs;
    private RequestQueue requestQueue;

    public SyncTask(Context mContext, ContentApplier applier) {
        context = mContext;
        this.applier = applier;
    }

    /**
     * 将同步后的结果显示出来
     */
    void showSyncResult(Context context, String status) {
        // Only the exact status success shows a toast; any other value, including null, shows
        // nothing.
        if ("success".equals(status)) {
            Toast.makeText(context, "您已经成功完成同步", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public void sync(SimpleArrayMap config, Runnable runAfterSync) {
        requestQueue = RegisterTask.getRequestQueue(context);

        String url = (String) config.get("url");
        String method = (String) config.get("method");
        String uuid = (String) config.get("uuid");
        String password = (String) config.get("password");
        String appName = (String) config.get("app_name");
        String appSecret = (String) config.get("app_secret");

        // Only the exact value post sends a POST; anything else, null included, sends a GET.
        int m = "post".equals(method) ? Request.Method.POST
                : Request.Method.GET;

        // 时间戳叠加密码
        long timestamp = new Date().getTime();
        String psw = PasswordEncoder.encodePassword(password, timestamp);

        // 检查准备同步的内容
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Both flags default to false, so when no preferences are saved, both are sent as false.
        syncRepo = prefs.getBoolean("pk_sync_repo", false);
        syncSetting = prefs.getBoolean("pk_sync_setting", false);

        JSONObject postData = new JSONObject();
        try {
            postData.put("uuid", uuid);
            postData.put("password", psw);
            postData.put("app_name", appName);
            postData.put("app_secret", appSecret);
            postData.put("has_repo", syncRepo);
            postData.put("has_setting", syncSetting);
            postData.put("has_preference", false);
            // t is the same timestamp folded into the encoded password, sent as a decimal string.
            postData.put("t", String.valueOf(timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest fetchSyncRequest = new JsonObjectRequest(m, url,
                postData,
                new SyncResponseListener(this, runAfterSync),
                new SyncErrorListener(this));
        requestQueue.add(fetchSyncRequest);
    }
}
