/*
 * Adapts the AdCallback events to the onAd* hooks, so a subclass overrides only the hooks it
 * needs; every hook does nothing by default.
 */
package handler

import ad.AdRequestEntry
import callbacks.AdCallback

/** An AdCallback with the ad-event names TwoSplashProxy overrides. */
open class AdListener : AdCallback {
    open fun onAdShow(adInfo: AdRequestEntry) {}
    open fun onAdClick(adInfo: AdRequestEntry) {}
    open fun onAdClose(adInfo: AdRequestEntry) {}
    open fun onAdLoadError(errorCode: String, errorMsg: String) {}
    open fun onAdLoaded(adInfo: AdRequestEntry) {}

    /**
     * A load error reaches onAdLoadError with its code and message unchanged.
     */
    override fun onError(code: String, msg: String) = onAdLoadError(code, msg)
    override fun onLoaded(entry: AdRequestEntry) = onAdLoaded(entry)
    override fun onShow(entry: AdRequestEntry) = onAdShow(entry)
    override fun onClick(entry: AdRequestEntry) = onAdClick(entry)
    override fun onClose(entry: AdRequestEntry) = onAdClose(entry)
}
