/*
 * Wraps one full-size platform WebView, built without the frame's attributes. Each engine client
 * is wrapped in a platform client that reports the frame, not the inner view, as the source, and
 * the inner view's scrolling is replayed on the frame.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent TBS web engine's WebView (com.tencent.smtt, not served). Like the
 * engine on a device without its own core, it hands everything to a system android.webkit.WebView
 * it holds full-size; its clients and settings are the engine's types, forwarded to that view.
 * Only the members the app calls are here.
 */
public class WebView extends FrameLayout {
    private final SystemWebView systemWebView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null, 0);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new SystemWebView(context);
        addView(systemWebView, new ViewGroup.LayoutParams(-1, -1));
        settings = new WebSettings(systemWebView.getSettings());
    }

    /** The system view pages are shown in. */
    public android.webkit.WebView getSystemWebView() {
        return systemWebView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public String getUrl() {
        return systemWebView.getUrl();
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    public void stopLoading() {
        systemWebView.stopLoading();
    }

    public void clearHistory() {
        systemWebView.clearHistory();
    }

    public void destroy() {
        systemWebView.destroy();
    }

    public void setWebChromeClient(final WebChromeClient client) {
        systemWebView.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }
        });
    }

    public void setWebViewClient(final WebViewClient client) {
        systemWebView.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                // Subresource errors are dropped, as with Android's deprecated four-argument
                // onReceivedError, which is called only for the main frame.
                if (request.isForMainFrame()) {
                    client.onReceivedError(WebView.this, error.getErrorCode(),
                            String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
                }
            }
        });
    }

    /** The system view, reporting its scrolling as the engine's view's own (as the engine does). */
    private final class SystemWebView extends android.webkit.WebView {
        SystemWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
