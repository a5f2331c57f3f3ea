/*
 * When the WebView fails to load a page, it loads the bundled donate page into the same view, so a
 * user without network still sees local content.
 */
package com.lansano.wimini.activity.fragment.about;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DonateWebViewClient extends WebViewClient {
    DonateWebViewClient(DonateWiActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        webView.loadUrl("file:///android_asset/html/donate.html");
    }

    final DonateWiActivity activity;
    final WebView webView;

}
