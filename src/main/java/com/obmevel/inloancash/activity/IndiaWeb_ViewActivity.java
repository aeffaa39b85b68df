/*
 * Fills the whole screen with a WebView that loads the intent's webUrl extra under the titleName
 * extra; the home page's buttons supply both.
 */
package com.obmevel.inloancash.activity;

import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page webUrl under the title titleName. */
public class IndiaWeb_ViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("titleName"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
