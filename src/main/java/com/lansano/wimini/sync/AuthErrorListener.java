/*
 * Handles a failed authentication request from RegisterTask by printing the error's stack trace
 * and showing a server-failure toast in the owning task's context.
 */
package com.lansano.wimini.sync;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansano.wimini.util.ToastUtil;

class AuthErrorListener implements Response.ErrorListener {
    final RegisterTask owner;

    AuthErrorListener(RegisterTask owner) {
        this.owner = owner;
    }

    @Override public void onErrorResponse(VolleyError arg0) {
        arg0.printStackTrace();
        ToastUtil.showToast(owner.context, "服务器开小差了= =");
    }
}
