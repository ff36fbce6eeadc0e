/*
 * Takes ad requests by position id and type, checks the global switch and the id, waits for any
 * still-active pending job for the same id, and serves a loaded cached ad created within the last
 * 30 minutes. Otherwise it builds a platform adapter for the type and starts its load. go launches
 * goKt on a main-dispatcher scope. The platform string, chosen once when the object is
 * initialised, decides both whether the id is resolved as a string resource and which adapter is
 * built. Outcomes reach the caller through the AdCallback, directly or via AdListenerWrapper once
 * an adapter loads.
 */
package ads.splash

import ad.AdRequestEntry
import ad.AdType
import adapters.AdAdapter
import android.content.ContextWrapper
import android.util.Log
import config.AppConfig
import callbacks.AdCallback
import callbacks.AdListenerWrapper
import app.clean.CleanUtils
import app.clean.CleanStrategyC
import cn.solroto.api.model.TrackEventParam
import cn.ixravan.mad.gromore.GMMediation
import com.tranquility.apparatus.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import report.AdReporter
import splash.SplashFlags
import tracker.Tracker
import topon.ToolbarFactory
import topon.ToponAdapter
import app.track.TrackHelper
import app.track.ActivityTracker
import apputil.AppUtils

/**
 * 广告策略请求入口
 *
 * 负责：配置校验、开关控制、并发去重、缓存策略、职责分发到子策略
 */
object MadStrategyProvider {

    /**
     * Uses the main dispatcher, so goKt and every callback it calls directly run on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Keyed by the resolved posId; goKt joins a job found here before it looks in the cache.
     */
    private val pendingJobs = mutableMapOf<String, Job>()
    /**
     * Decided once: "topon" if referencing the ToolbarFactory class succeeds, else "mplan" if
     * GMMediation resolves, otherwise the empty string.
     */
    private var platform: String = run {
        val hasTopon = runCatching { ToolbarFactory::class }.getOrNull() != null
        val hasMplan = runCatching { GMMediation::class }.getOrNull() != null
        when {
            hasTopon -> "topon"
            hasMplan -> "mplan"
            else -> ""
        }
    }

    /**
     * 接收外部请求的入口
     */
    fun go(posId: String, type: AdType, callback: AdCallback) {
        scope.launch {
            goKt(posId, type, callback)
        }
    }

    /**
     * Passing checkCache as false skips both the wait on a pending job and the cache lookup, which
     * forces a fresh load.
     */
    internal suspend fun goKt(adPosId: String, requestType: AdType, callback: AdCallback, checkCache: Boolean = true) {
        // 获取ac
        val ac: ContextWrapper = (ActivityTracker.currentActivity() ?: AppUtils.instance)
        var posId = adPosId
        // On mplan the incoming id is treated as a string resource name. If a matching resource
        // exists and getString succeeds, its text becomes the posId; otherwise the key itself is
        // kept. Either result is memoised in ResourceStringCache, so each key is looked up once.
        if (platform == "mplan") {
            val key = posId
            val cache = ResourceStringCache.strings
            posId = cache[key] ?: run {
                val resId = ac.resources.getIdentifier(key, "string", ac.packageName)
                val resolvedId = if (resId != 0) {
                    try {
                        ac.getString(resId)
                    } catch (e: Throwable) {
                        key
                    }
                } else key
                cache[key] = resolvedId
                resolvedId
            }
        }
        // 检查配置开关
        if (requestType != AdType.SPLASH || !SplashFlags.ignoreTotalOpen) {
            // Splash requests skip the global switch only when SplashFlags.ignoreTotalOpen is set;
            // every other type needs totalOpen.
            if (!AppConfig.remoteConfig.totalOpen) {
                callback.onError("-1", "全局配置未开启")
                return
            }
        }

        // 检查广告位id
        if (posId.isBlank()) {
            callback.onError("-2", "广告位不能为空")
            return
        }
        //判断是否有预加载正在请求，有的话则等待外部预加载结束
        CleanUtils.logDebug("广告请求开始/${posId}")
        // A job is joined only when it is still active and checkCache is true, so forced reloads
        // never block on a preload.
        val pending = pendingJobs[posId]
        if (pending != null && pending.isActive && checkCache) {
            CleanUtils.logDebug("等待上一次预加载请求执行完毕/${posId}")
            pending.join()
        }

        // 尝试从缓存中获取广告对象
        if (checkCache) {
            // An entry is used only if it is loaded and at most 30 minutes (1,800,000 ms) old. An
            // older or unloaded entry is ignored here, not removed.
            val cached = AdCache.cachedAds[posId]?.takeIf {
                System.currentTimeMillis() - it.createTime <= TimeUnit.MINUTES.toMillis(30L) && it.loaded
            }
            if (cached != null) {
                CleanUtils.logDebug("广告填充/${posId}/从缓存填充/${cached.type}/${cached.posId}")
                AdReporter.reportCacheFill(cached.requestId, posId)
                callback.onLoaded(cached)
                return
            }
        }

        // A UUID with its dashes stripped gives 32 hex characters. The same id goes into the
        // tracking event, the entry and any error report.
        val requestId = java.util.UUID.randomUUID().toString().replace("-", "")
        Tracker.track("${posId}_request")
        TrackHelper.instance.report(TrackEventParam.ad("request", posId, null, null, null, requestId))
        CleanUtils.logDebug("广告请求正式开始/${posId}")
        val entry = AdRequestEntry(requestId, posId, requestType)
        entry.platform = platform
        try {
            val activity = ActivityTracker.currentActivity()
            // REWARDED builds a ToponAdapter directly, and only when an activity exists and the
            // platform is topon; a failure while constructing it yields null. The other listed
            // types go to CleanStrategyC factories, and unlisted types yield null.
            val adapter: AdAdapter? = when (requestType) {
                AdType.SPLASH -> CleanStrategyC.createSplashAd(activity, platform, posId)
                AdType.REWARDED -> {
                    if (activity != null && platform == "topon") {
                        try {
                            ToponAdapter(activity, activity.getString(R.string.TOPON_APPID), posId)
                        } catch (e: Throwable) {
                            null
                        }
                    } else null
                }
                AdType.INTERSTITIAL -> CleanStrategyC.createInterstitialAd(activity, platform, posId)
                AdType.HALF_REWARDED -> CleanStrategyC.createRewardVideoAd(activity, platform, posId)
                // Interaction ads use ac, so they can still be created when no activity is tracked
                // and the application context is used instead; fullscreen video needs ac to be an
                // activity.
                AdType.FULLSCREEN_VIDEO -> CleanStrategyC.createRewardVideoAd(ac as? android.app.Activity, platform, posId)
                AdType.INTERACTION ->CleanStrategyC.createNativeAd(ac, platform, posId)
                AdType.BANNER -> CleanStrategyC.createBannerAd(ac, platform, posId)
                else -> null
            }

            entry.adapter = adapter
            // A null adapter is reported with code -1 both to the callback and to AdReporter.
            if (adapter == null) {
                callback.onError("-1", "未找到广告适配器")
                AdReporter.reportError(requestId, posId, "-1", "未找到广告适配器")
                CleanUtils.logDebug("广告请求/${posId}/联盟不可用/${requestType}")
                return
            }

            val adListener = AdListenerWrapper(entry, callback)
            // The listener is attached before load() is called, so any result the load reports
            // passes through the wrapper.
            adapter.listener = adListener
            adapter.load()
        } catch (e: Exception) {
            callback.onError("-1", "未知错误")
            AdReporter.reportError(requestId, posId, "-1", "未知错误")
            Log.e("MadLog", "广告请求/${posId}/请求失败/${requestType}", e)
        }
    }
}
