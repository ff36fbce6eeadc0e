package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Stand-in for the TBS engine's WebViewClient (com.tencent.smtt, not served): the engine's WebView
 * calls it from the system view's client. Only the members the app uses.
 */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
