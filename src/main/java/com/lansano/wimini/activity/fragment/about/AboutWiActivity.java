/*
 * Shows the bundled about page in a WebView under a toolbar used as the action bar, with an up
 * arrow that acts as Back. JavaScript is enabled for the page, and pause and resume are reported
 * to MobclickAgent for session statistics.
 */
package com.lansano.wimini.activity.fragment.about;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lansano.wimini.R;
import com.umeng.analytics.MobclickAgent;

public final class AboutWiActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and returns to the previous screen; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        WebView web_view = (WebView)findViewById(R.id.webview);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.webview_toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ac = getSupportActionBar();
        if(ac != null){
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setHomeButtonEnabled(true);
            ac.setTitle(R.string.title_about_us);
        }

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);

        web_view.loadUrl("file:///android_asset/html/about_wi.html");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume below so that each visible period is counted once.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
