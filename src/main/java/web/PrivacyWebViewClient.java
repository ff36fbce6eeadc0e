/*
 * Forwards a page load failure to the IWebView screen it was built with, after the base client
 * handles it. The error code, description and URL are not passed on.
 */
package web;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** Hands a page's load error to its screen. */
public final class PrivacyWebViewClient extends WebViewClient {
    private final IWebView iWebView;

    public PrivacyWebViewClient(IWebView iWebView) {
        this.iWebView = iWebView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        iWebView.onReceivedError();
    }
}
