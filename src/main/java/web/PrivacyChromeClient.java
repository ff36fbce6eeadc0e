/*
 * Forwards the page title and load progress from the web view to the IWebView screen it was built
 * with. The base client handles each event first.
 */
package web;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** Hands the page's title and load progress to its screen. */
public final class PrivacyChromeClient extends WebChromeClient {
    private final IWebView iWebView;

    public PrivacyChromeClient(IWebView iWebView) {
        this.iWebView = iWebView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        iWebView.onReceivedTitle(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        iWebView.onProgressChanged(newProgress);
    }
}
