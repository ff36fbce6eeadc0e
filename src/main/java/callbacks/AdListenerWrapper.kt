package callbacks

import ad.AdRequestEntry
import adapters.AdAdapter
import ads.splash.AdCache
import report.AdReporter

/**
 * The listener MadStrategyProvider puts on an adapter: marks the entry loaded and caches it,
 * reports errors, and forwards everything to the caller's callback.
 */
class AdListenerWrapper(val entry: AdRequestEntry, val callback: AdCallback) : AdAdapter.Listener {
    override fun onLoaded() {
        entry.loaded = true
        AdCache.cachedAds[entry.posId] = entry
        callback.onLoaded(entry)
    }

    override fun onError(code: String, msg: String) {
        AdReporter.reportError(entry.requestId, entry.posId, code, msg)
        callback.onError(code, msg)
    }

    override fun onShow() {
        callback.onShow(entry)
    }

    override fun onClick() {
        callback.onClick(entry)
    }

    override fun onClose() {
        callback.onClose(entry)
    }
}
