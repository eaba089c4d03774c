/*
 * Shows either an HTML fragment or a web page from intent extras, under a title bar whose back
 * button goes through onBackPressed. A "type" of 0, which is also the default, renders "data" as
 * HTML prefixed with Params.WEB_HEADER_STR. Any other value turns on JavaScript and loads "data"
 * as a URL.
 */
package com.dl.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dl.common.R;
import com.dl.common.constant.Params;

/**
 * 网页/富文本页:extras "type"(0 = data 是富文本,1 = data 是链接)、"data"、"title"
 */
public class WebHtmlActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web);
        ((TextView) findViewById(R.id.common_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.common_web_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.common_web_view);
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // canGoBack a history to walk.
        webView.setWebViewClient(new WebViewClient());
        String data = getIntent().getStringExtra("data");
        if (getIntent().getIntExtra("type", 0) == 0) {
            webView.loadDataWithBaseURL(null, Params.WEB_HEADER_STR + data, "text/html", "utf-8", null);
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and closes the screen only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
