package com.lansano.wimini.activity.fragment.about;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lansano.wimini.R;
import com.umeng.analytics.MobclickAgent;

public final class DonateWiActivity extends android.support.v7.a.ag {

    @Override
    public boolean h() {
        onBackPressed();
        return true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.webview_toolbar);
        a(toolbar);
        android.support.v7.a.a_2 ac = g();
        if(ac != null){
            ac.b(true);
            ac.a(true);
            ac.a(R.string.title_donate);
        }

        WebView web_view = (WebView)findViewById(R.id.webview);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_view.loadUrl("http://203.0.113.15/dynamic/donate/alipay");
        web_view.setWebViewClient(new DonateWebViewClient(this, web_view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.b(this);
    }

}
