/*
 * Builds its screen in code, with one WebView as the whole content view; UMUtil is told of the
 * activation on create and of every resume and pause.
 */
package com.welrilio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.welrilio.interinterface.CommonJsInterface;
import com.welrilio.umeng.UMUtil;

/**
 * Shows the page, whose script reaches CommonJsInterface, and opens the splash over it.
 */
public class MainActivity extends Activity {
    public static final String PAGE_URL = "https://YOUR_PAGE_URL/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMUtil.activate(this);
        WebView webView = new WebView(this);
        // Without JavaScript, the page's script could not call the bridge at all.
        webView.getSettings().setJavaScriptEnabled(true);
        CommonJsInterface jsInterface = new CommonJsInterface();
        jsInterface.setWebView(webView);
        // Added before loadUrl because a WebView exposes an added interface only to pages loaded
        // after the call.
        webView.addJavascriptInterface(jsInterface, CommonJsInterface.INTERFACE_NAME);
        setContentView(webView);
        webView.loadUrl(PAGE_URL);
        // Started last, so the page is already loading underneath while the splash covers it.
        startActivity(new Intent(this, SplashActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMUtil.onResum(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMUtil.onPause(this);
    }
}
