package web;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A screen showing a web page: where its web view goes, the clients and settings it gets, and the
 * page events the clients hand back.
 */
public interface IWebView {
    ViewGroup requireWebViewContainer();

    WebChromeClient createWebChromeClient();

    /** Null keeps the web view's default client. */
    WebViewClient createWebViewClient();

    void initWebViewSettings(WebSettings settings);

    void onReceivedTitle(String title);

    void onProgressChanged(int newProgress);

    void onReceivedError();
}
