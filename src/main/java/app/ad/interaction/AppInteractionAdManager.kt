/*
 * Schedules the home interaction ad. tryShow requests it through MadStrategyProvider when the app
 * is in the foreground and the top activity is not from a listed ad SDK; otherwise checkNext
 * retries after show_interval seconds. Retries stop when the interval is not positive or when
 * today's show count has reached show_limit. That count is kept in MMKV and reset on a new day.
 */
package app.ad.interaction

import ad.AdType
import config.AppConfig
import com.tencent.mmkv.MMKV
import com.tranquility.apparatus.R
import apputil.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.splash.MadStrategyProvider
import app.track.ActivityTracker
import app.util.DateUtils

object AppInteractionAdManager {
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)
    @JvmStatic
    private val kvStore :MMKV  = MMKV.mmkvWithID("AppInteractionAdManager")
    @JvmField
    var nextJob: Job? = null

    fun tryShow() {
        // If the tracker callbacks are missing, the exception is printed and the app is treated as
        // being in the foreground.
        val front = try {
            val foreground = ActivityTracker.callbacks
                ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
            !foreground.isBackground
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
        // 应用不在前台时稍后再试
        if (!front) {
            checkNext()
            return
        }
        // 当前页面属于广告SDK时稍后再试
        val activity = ActivityTracker.currentActivity()
        // The prefix checks are case-sensitive because ignoreCase is false.
        if (activity != null && (activity.javaClass.name.startsWith("com.qihoo.loader.a", false)
            || activity.javaClass.name.startsWith("com.baidu.mobads", false)
            || activity.javaClass.name.startsWith("com.bytedance.sdk", false)
            || activity.javaClass.name.startsWith("com.kwad.sdk", false)
            || activity.javaClass.name.startsWith("com.qq.e.ads", false)
            || activity.javaClass.name.startsWith("com.ss.android", false))
        ) {
            checkNext()
            return
        }
        val posId = AppUtils.instance.getString(R.string.ad_home_insert)
        MadStrategyProvider.go(posId, AdType.INTERACTION, InsertAdCallback())
    }

    private fun checkNext() {
        val config = AppConfig.remoteConfig.home_insert_ad
        if (config.show_interval <= 0) {
            return
        }
        if (config.show_limit <= getTodayShowCount()) {
            return
        }
        // Each retry launches a new coroutine on the scope. For example, a show_interval of 30
        // waits 30,000 ms and then calls tryShow again.
        scope.launch {
            delay(config.show_interval * 1000L)
            tryShow()
        }
    }

    private fun getTodayShowCount(): Int {
        val last = kvStore.decodeLong("lastShowTime")
        val current = System.currentTimeMillis()
        // On a different day than lastShowTime, the stored count is reset to 0 before it is
        // returned.
        if (!DateUtils.isSameDay(current, last)) {
            kvStore.encode("showCount", 0)
            return 0
        }
        return kvStore.decodeInt("showCount")
    }
}
