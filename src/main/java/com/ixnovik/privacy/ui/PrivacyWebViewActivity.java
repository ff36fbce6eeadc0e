/*
 * Shows one web page whose title and URL come from the "title" and "url" extras, as set by the
 * policy openers and the settings rows. onCreate builds the web view on first use: it fills the
 * binding's root, takes its chrome client, page client and settings from this activity's IWebView
 * methods, then loads the URL. The first scroll sends at most one track event per activity
 * instance, and only for the user-agreement or privacy URL. Back walks the page history before
 * closing, and onDestroy stops, detaches and destroys the web view.
 */
package com.ixnovik.privacy.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import arguments.ArgumentDelegates;

import cn.solroto.api.model.TrackEventParam;

import com.solroto.base.binding.BindingActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding;

import common.ReportGate;

import delegates.ArgumentDelegate;

import extensions.ViewClickBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import toolbar.ToolbarFactory;

import app.track.TrackHelper;

import web.IWebView;
import web.PrivacyChromeClient;
import web.PrivacyWebViewClient;
import web.TrackingWebView;

public final class PrivacyWebViewActivity extends BindingActivity<PrivacyActivityPrivacyWebViewBinding> implements IWebView {

    /**
     * Index 0 is title and index 1 is url, matching the entries the two getters pass to their
     * delegates.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    // Property references handed to the argument delegates
    static {
        KProperty[] properties = new KProperty[2];
        KProperty titleProperty = Reflection.property1(new PropertyReference1Impl(PrivacyWebViewActivity.class, "title", "getTitle()Ljava/lang/String;", 0));
        properties[0] = titleProperty;
        KProperty urlProperty = Reflection.property1(new PropertyReference1Impl(PrivacyWebViewActivity.class, "url", "getUrl()Ljava/lang/String;", 0));
        properties[1] = urlProperty;
        $$delegatedProperties = properties;
    }

    private final ArgumentDelegate title$delegate = ArgumentDelegates.argument("title");
    private final ArgumentDelegate url$delegate = ArgumentDelegates.argument("url");

    /**
     * Must not be renamed getTitle, because that would collide with Activity.getTitle, which
     * returns CharSequence.
     */
    private final String getPageTitle() {
        return (String) this.title$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final String getUrl() {
        return (String) this.url$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * These do nothing, so the toolbar keeps the title from the extra while pages load.
     */
    public void onReceivedTitle(String title) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedError() {
    }

    /**
     * The first getWebView call builds the view, and requireWebViewContainer reads getBinding at
     * that moment. No call may therefore come before the binding exists; onCreate makes the first
     * call after super.onCreate.
     */
    private final Lazy webView$delegate = kotlin.LazyKt.lazy(
            new Function0<WebView>() {
                public final WebView invoke() {
                    IWebView iWebView = PrivacyWebViewActivity.this;
                    Intrinsics.checkNotNullParameter(iWebView, "iWebView");
                    ViewGroup parent = iWebView.requireWebViewContainer();
                    Context context = parent.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                    TrackingWebView webView = new TrackingWebView(context, null, 0, 6);
                    // -1 is MATCH_PARENT for both width and height, so the page fills the root.
                    parent.addView(webView, new ViewGroup.LayoutParams(-1, -1));

                    WebChromeClient chromeClient = iWebView.createWebChromeClient();
                    webView.setWebChromeClient(chromeClient);
                    WebViewClient client = iWebView.createWebViewClient();
                    // A null client leaves setWebViewClient uncalled. This activity always returns
                    // one.
                    if (client != null) {
                        webView.setWebViewClient(client);
                    }
                    WebSettings settings = webView.getSettings();
                    Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                    iWebView.initWebViewSettings(settings);
                    return webView;

                }
            }
    );

    private final TrackingWebView getWebView() {
        return (TrackingWebView) webView$delegate.getValue();
    }

    /**
     * Set on the first scroll and never reset. Later scrolls, even of other pages opened in the
     * same view, report nothing.
     */
    private boolean isReported = false;

    private final void reportTrack() {
        TrackEventParam.Companion companion;
        int pageNumInt;
        // isReported is already true by the time this runs. With reporting off, the one chance to
        // report in this activity is spent.
        if (!ReportGate.isReportEnabled()) {
            return;
        }
        String url = getUrl();
        // This is an exact string match on the extra, not on the page on screen. The USER URL
        // gives page number 1, PRIVACY gives 2, and anything else, FEEDBACK included, sends
        // nothing.
        if (Intrinsics.areEqual(url, getString(com.tranquility.apparatus.R.string.USER))) {
            companion = TrackEventParam.Companion;
            pageNumInt = 1;
        } else if (Intrinsics.areEqual(url, getString(com.tranquility.apparatus.R.string.PRIVACY))) {
            companion = TrackEventParam.Companion;
            pageNumInt = 2;
        } else {
            return;
        }

        TrackHelper.instance.report(companion.h5(pageNumInt));
    }


    private void checkTrack() {
        getWebView().setOnScrollChanged(
                new Function4<Integer, Integer, Integer, Integer,
                        Unit>() {
                    public final Unit invoke(Integer scrollX, Integer scrollY, Integer oldScrollX, Integer oldScrollY) {
                        Log.d("__debug_web", "checkTrack, onScrollChanged, isReported = " + isReported);
                        if (!isReported) {
                            isReported = true;
                            reportTrack();
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * The web view goes straight into the binding's root, and onDestroy searches that same root
     * for it.
     */
    @Override
    public ViewGroup requireWebViewContainer() {
        PrivacyActivityPrivacyWebViewBinding binding = getBinding();
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public WebChromeClient createWebChromeClient() {
        return new PrivacyChromeClient(this);
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new PrivacyWebViewClient(this);
    }

    @Override
    public void initWebViewSettings(WebSettings webSettings) {
        Intrinsics.checkNotNullParameter(webSettings, "settings");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit. Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(2);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setStandardFontFamily("sans-serif");
        webSettings.setFixedFontFamily("monospace");
        webSettings.setSansSerifFontFamily("sans-serif");
        webSettings.setSerifFontFamily("sans-serif");
        webSettings.setCursiveFontFamily("cursive");
        webSettings.setFantasyFontFamily("fantasy");
        webSettings.setTextZoom(100);
        webSettings.setMinimumFontSize(8);
        webSettings.setDefaultFontSize(16);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setNeedInitialFocus(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setBlockNetworkLoads(false);
    }

    @Override
    public View createToolbar() {
        // A missing title extra gives an empty toolbar title.
        String title = getPageTitle();
        return ToolbarFactory.basicToolbar(
                this,
                title == null ? "" : title,
                false,
                false, 6
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first call builds the view and applies its clients and settings, all before
        // loadUrl.
        TrackingWebView webView = getWebView();

        String url = getUrl();
        // A missing url extra loads an empty string, and reportTrack then matches neither
        // resource.
        if (url == null) {
            url = "";
        }
        webView.loadUrl(url);
        checkTrack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down WebView children of the root: loading is stopped, history cleared, the view
        // detached from the root, then destroyed. destroy comes after removeView so the view is
        // out of the hierarchy when released.
        ViewGroup container = requireWebViewContainer();
        int index = 0;
        int childCount = container.getChildCount();
        if (childCount > 0) {
            do {
                int current = index++;
                View child = container.getChildAt(current);
                if (child instanceof WebView) {
                    WebView webView = (WebView) child;
                    webView.stopLoading();
                    webView.clearHistory();

                    container.removeView(child);
                    webView.removeAllViews();
                    webView.destroy();
                }
            } while (index < childCount);
        }

    }

    public void onBackPressed() {
        // Example: after following two links inside the page, two back presses step back through
        // them and a third closes the activity.
        if (getWebView().canGoBack())
            getWebView().goBack();
        else {
            super.onBackPressed();
        }
    }

}
