/*
 * Submits a registration request and owns the single Volley queue shared by every server task in
 * this package. register takes the account fields from the first config map, encodes the password
 * with a timestamp and posts them as JSON. AuthResponseListener then sets the login state from the
 * reply, and AuthErrorListener reports failures.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lansano.wimini.function.LoginFunction;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册操作
 */
public class RegisterTask {
    Context context;
    LoginFunction accountManager;
    private static RequestQueue sRequestQueue;

    /** The one request queue that every server task shares. */
    static synchronized RequestQueue getRequestQueue(Context context) {
        // synchronized stops two threads from each creating a queue on first use. The application
        // context is used so that the long-lived queue does not keep a passed-in Activity alive.
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public RegisterTask(Context mContext) {
        accountManager = LoginFunction.getInstance();
        context = mContext;
    }

    public void register(SimpleArrayMap... params) {
        // Only the first map is read; calling with no maps throws ArrayIndexOutOfBoundsException.
        SimpleArrayMap infoConfig = params[0];

        String url = (String) infoConfig.get("url");
        String appName = (String) infoConfig.get("app_name");
        String appSecret = (String) infoConfig.get("app_secret");
        String uuid = (String) infoConfig.get("uuid");
        String password = (String) infoConfig.get("password");
        String origPsw = (String) infoConfig.get("password");
        String email = (String) infoConfig.get("email");

        JSONObject registerData = new JSONObject();
        // 时间戳叠加密码
        long timestamp = new Date().getTime();
        String psw = PasswordEncoder.encodePassword(origPsw, timestamp);
        try {
            registerData.put("uuid", uuid);
            registerData.put("password", psw);
            registerData.put("email", email);
            registerData.put("t", String.valueOf(timestamp));
            registerData.put("app_name", appName);
            registerData.put("app_secret", appSecret);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue registerRequestQueue = getRequestQueue(context);
        // The listener gets the unencoded password and passes it to login when the server answers
        // 200.
        AuthResponseListener responseListener = new AuthResponseListener(this, uuid, password);
        AuthErrorListener errorListener = new AuthErrorListener(this);
        registerRequestQueue.add(new JsonObjectRequest(
                Request.Method.POST, url, registerData,
                responseListener,
                errorListener));
    }
}
