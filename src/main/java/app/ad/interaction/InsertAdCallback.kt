package app.ad.interaction

import ad.AdRequestEntry
import app.clean.CleanUtils
import app.track.ActivityTracker
import app.util.DateUtils
import callbacks.AdCallback
import com.tencent.mmkv.MMKV

/**
 * The home interstitial's callback: shows the loaded ad over the current activity and counts the
 * show for the day (MMKV "AppInteractionAdManager": showCount, lastShowTime), which
 * AppInteractionAdManager's daily limit reads.
 */
class InsertAdCallback : AdCallback {
    override fun onError(code: String, msg: String) {
        CleanUtils.logDebug("首页插屏/$code/$msg")
    }

    override fun onLoaded(entry: AdRequestEntry) {
        val activity = ActivityTracker.currentActivity() ?: return
        entry.adapter?.show(activity, null)
    }

    override fun onShow(entry: AdRequestEntry) {
        val kv = MMKV.mmkvWithID("AppInteractionAdManager")
        val now = System.currentTimeMillis()
        val count = if (DateUtils.isSameDay(now, kv.decodeLong("lastShowTime"))) kv.decodeInt("showCount") else 0
        kv.encode("showCount", count + 1)
        kv.encode("lastShowTime", now)
    }
}
