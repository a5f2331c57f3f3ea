/*
 * Sends one backup to the server. upload reads the endpoint, method and credentials from a config
 * map, encodes the password with the current timestamp, merges them into the body built by
 * BackupBuilder, and queues a JSON request on the shared queue. BackupResponseListener stores the
 * reply on this task, and failures go to BackupErrorListener.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BackupUploadTask {
    JSONObject response;
    String status;
    Context context;
    private RequestQueue requestQueue;
    private BackupBuilder builder;

    public BackupUploadTask(Context mContext, BackupBuilder dataBuilder) {
        context = mContext;
        builder = dataBuilder;
    }

    public void upload(SimpleArrayMap config) {
        requestQueue = RegisterTask.getRequestQueue(context);
        response = new JSONObject();
        String url = (String) config.get("url");
        String method = (String) config.get("method");
        // Any method value other than exactly post sends a GET, including null or POST written in
        // capitals.
        int m = "post".equals(method) ? Request.Method.POST
                : Request.Method.GET;
        String uuid = (String) config.get("uuid");
        String password = (String) config.get("password");
        String appName = (String) config.get("app_name");
        String appSecret = (String) config.get("app_secret");

        // 时间戳叠加密码
        long timestamp = new Date().getTime();
        String psw = PasswordEncoder.encodePassword(password, timestamp);
        JSONObject postData = builder.buildBackupJson();
        try {
            postData.put("uuid", uuid);
            postData.put("password", psw);
            postData.put("app_name", appName);
            postData.put("app_secret", appSecret);
            // t carries the same timestamp that was passed to encodePassword, sent as a decimal
            // string.
            postData.put("t", String.valueOf(timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest backupRequest = new JsonObjectRequest(m, url,
                postData,
                new BackupResponseListener(this),
                new BackupErrorListener(this));
        requestQueue.add(backupRequest);
    }
}
