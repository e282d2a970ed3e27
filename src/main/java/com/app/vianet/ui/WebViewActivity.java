package com.app.vianet.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.vianet.R;

import app.ui2.BaseActivity;

/**
 * Shows the web page whose address the caller puts in the "loadUrl" extra; links open in the same view.
 */
public final class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }
}
