package ads

import ad.AdType
import ads.splash.MadStrategyProvider
import callbacks.AdCallback

/** Screens' ad requests by position id, through MadStrategyProvider. */
object AdHelper {
    /** A banner for [posId]; the callback gets the loaded entry to show in a container, or an error. */
    @JvmStatic
    fun loadBannerAd(posId: String, callback: AdCallback) = MadStrategyProvider.go(posId, AdType.BANNER, callback)
}
