/*
 * Passes each setting straight to the held android.webkit.WebSettings. setLayoutAlgorithm maps the
 * engine's enum onto the platform's by constant name, so the names kept here must match Android's.
 */
package com.tencent.smtt.sdk;

/**
 * Stand-in for the TBS engine's WebSettings (com.tencent.smtt, not served): each setting is handed
 * to the system view's android.webkit.WebSettings. Plugins and the app cache no longer exist in
 * the system WebView (removed in API 18 / 33), so those two settings do nothing.
 */
@SuppressWarnings("deprecation")
public class WebSettings {
    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setPluginsEnabled(boolean flag) {
    }

    public void setAppCacheEnabled(boolean flag) {
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    public void setBlockNetworkImage(boolean flag) {
        settings.setBlockNetworkImage(flag);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        settings.setMediaPlaybackRequiresUserGesture(require);
    }

    public void setStandardFontFamily(String font) {
        settings.setStandardFontFamily(font);
    }

    public void setFixedFontFamily(String font) {
        settings.setFixedFontFamily(font);
    }

    public void setSansSerifFontFamily(String font) {
        settings.setSansSerifFontFamily(font);
    }

    public void setSerifFontFamily(String font) {
        settings.setSerifFontFamily(font);
    }

    public void setCursiveFontFamily(String font) {
        settings.setCursiveFontFamily(font);
    }

    public void setFantasyFontFamily(String font) {
        settings.setFantasyFontFamily(font);
    }

    public void setTextZoom(int textZoom) {
        settings.setTextZoom(textZoom);
    }

    public void setMinimumFontSize(int size) {
        settings.setMinimumFontSize(size);
    }

    public void setDefaultFontSize(int size) {
        settings.setDefaultFontSize(size);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        settings.setLoadsImagesAutomatically(flag);
    }

    public void setDefaultTextEncodingName(String encoding) {
        settings.setDefaultTextEncodingName(encoding);
    }

    public void setNeedInitialFocus(boolean flag) {
        settings.setNeedInitialFocus(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        settings.setGeolocationEnabled(flag);
    }

    public void setBlockNetworkLoads(boolean flag) {
        settings.setBlockNetworkLoads(flag);
    }
}
