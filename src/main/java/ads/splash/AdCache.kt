package ads.splash

import ad.AdRequestEntry
import java.util.concurrent.ConcurrentHashMap

/** Loaded ads by position id (filled by AdListenerWrapper, read by MadStrategyProvider). */
object AdCache {
    val cachedAds: MutableMap<String, AdRequestEntry> = ConcurrentHashMap()
}
