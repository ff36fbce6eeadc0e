package com.tencent.smtt.sdk;

/**
 * Stand-in for the TBS engine's WebChromeClient (com.tencent.smtt, not served): the engine's
 * WebView calls it from the system view's chrome client. Only the members the app uses.
 */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
