/*
 * Reacts to the server's reply to a RegisterTask request. It reads the reply's code, clears the
 * shared login state, logs in with the submitted credentials only on code 200, and shows a toast
 * matching the code.
 */
package com.lansano.wimini.sync;

import com.android.volley.Response;
import com.lansano.wimini.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AuthResponseListener implements Response.Listener {
    final RegisterTask owner;
    final String uuid;
    final String password;

    AuthResponseListener(RegisterTask owner, String uuid, String password) {
        this.owner = owner;
        this.uuid = uuid;
        this.password = password;
    }

    @Override public void onResponse(Object arg0) {
        onAuthResponse((JSONObject) arg0);
    }

    /**
     * If the reply has no code readable as a string, getString throws before logout runs, so the
     * login state stays as it was and only the failure toast appears.
     */
    public void onAuthResponse(JSONObject response) {
        try {
            String status = response.getString("code");
            // 先清除登陆状态
            owner.accountManager.logout();
            // Only 200 logs in; 312 shows a registration message but leaves the user logged out,
            // because logout has already run above.
            if (status.equals("200")) {
                owner.accountManager.login(uuid, password);
            }
            switch (status) {
                case "200":
                    ToastUtil.showToast(owner.context, "登录成功");
                    break;
                case "201":
                    ToastUtil.showToast(owner.context, "用户名不存在");
                    break;
                case "202":
                    ToastUtil.showToast(owner.context, "用户名密码不匹配");
                    break;
                case "312":
                    ToastUtil.showToast(owner.context, "注册成功，正在为您登录");
                    break;
                case "301":
                    ToastUtil.showToast(owner.context, "邮箱已经存在");
                    break;
                case "302":
                    ToastUtil.showToast(owner.context, "ID已经存在");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            ToastUtil.showToast(owner.context, "服务器开小差了>_<");
            e.printStackTrace();
        }
    }
}
