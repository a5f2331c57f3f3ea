/*
 * Shows the donate page from the server in a WebView under a toolbar used as the action bar. The
 * address is built by ServerRoot.url from the REPO root and a fixed path, and DonateWebViewClient
 * swaps in a bundled copy if loading fails. Up acts as Back, and pause and resume are reported to
 * MobclickAgent.
 */
package com.lansano.wimini.activity.fragment.about;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lansano.wimini.R;
import com.lansano.wimini.sync.ServerRoot;
import com.umeng.analytics.MobclickAgent;

public final class DonateWiActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled after going back.
        onBackPressed();
        return true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.webview_toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ac = getSupportActionBar();
        if(ac != null){
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setHomeButtonEnabled(true);
            ac.setTitle(R.string.title_donate);
        }

        WebView web_view = (WebView)findViewById(R.id.webview);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_view.loadUrl(ServerRoot.url(ServerRoot.REPO, "/dynamic/donate/alipay"));
        // Load errors from this point on go to DonateWebViewClient, which loads the local
        // donate.html into this same view.
        web_view.setWebViewClient(new DonateWebViewClient(this, web_view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
