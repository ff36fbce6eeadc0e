/*
 * Requests splash ads for two positions and shows them one after another in one container. loadAd
 * starts a 30-second timeout, then a channelFlow that requests the primary position at once and
 * the secondary 200 ms later, turning load, error and close callbacks into AdResult events. A
 * coroutine on the main dispatcher collects these events and uses the shared counters to decide
 * whether to show an ad now, hold it in pendingAd, wait briefly for the other ad, or end. finish()
 * cancels every job, clears the container and notifies the listener.
 */
package ads.splash

import android.view.ViewGroup
import app.clean.CleanUtils
import callback.SplashListener
import handler.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ad.AdRequestEntry as AdInfo
import ad.AdType
import java.util.Objects

class TwoSplashProxy(
    val primaryPosId: String,
    val secondaryPosId: String,
    val container: ViewGroup,
    val listener: SplashListener
) {

    /**
     * These counters are read and updated only by the collector, and they decide every branch in
     * loadAd.
     */
    var showCount = 0
    var errorCount = 0
    var closeCount = 0
    /**
     * Holds the second loaded ad while the first is still on screen; it is shown and cleared on
     * the next close.
     */
    var pendingAd: AdInfo? = null

    private var flowJob: Job? = null
    private var secondWaitJob: Job? = null
    private var timeoutJob: Job? = null

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Cancelling flowJob also cancels the channelFlow producer, so awaitClose returns and later
     * callbacks no longer reach the collector.
     */
    private fun finish() {
        timeoutJob?.cancel()
        secondWaitJob?.cancel()
        flowJob?.cancel()
        container.removeAllViews()
        listener.onComplete()
        CleanUtils.logDebug("双开屏请求结束")
    }

    fun loadAd() {
        CleanUtils.logDebug("双开屏请求开始 $this")
        // After 30000 ms the sequence ends whatever the counts are.
        timeoutJob = scope.launch {
            delay(30000L)
            if (isActive) {
                secondWaitJob?.cancel()
                flowJob?.cancel()
                CleanUtils.logDebug("双开屏超时")
                finish()
            }
        }
        // Callbacks call launch before send because send suspends and the listener methods cannot.
        val flow = channelFlow<AdResult> {
            val posIds = arrayOf(primaryPosId, secondaryPosId)
            for (pos in posIds) {
                // The second position is requested slightly later than the first
                if (pos == secondaryPosId) {
                    delay(200)
                }
                MadStrategyProvider.go(pos, AdType.SPLASH, object : AdListener() {
                    // Show and click callbacks send nothing, so only load, error and close events
                    // drive the sequence.
                    override fun onAdShow(adInfo: AdInfo) {
                        Objects.requireNonNull(listener)
                    }

                    override fun onAdClick(adInfo: AdInfo) {
                        Objects.requireNonNull(listener)
                    }

                    override fun onAdClose(adInfo: AdInfo) {
                        Objects.requireNonNull(listener)
                        launch { send(AdResult.Close(adInfo)) }
                    }

                    override fun onAdLoadError(errorCode: String, errorMsg: String) {
                        launch { send(AdResult.Error(pos, errorCode, errorMsg)) }
                    }

                    override fun onAdLoaded(adInfo: AdInfo) {
                        launch { send(AdResult.Show(adInfo)) }
                    }
                })
            }
            // Keeps the producer open so late callbacks can still send; it returns only when
            // collection is cancelled.
            awaitClose()
        }
        val job = scope.launch {
            flow.collect { result ->
                if (isActive) {
                    if (result is AdResult.Show) {
                        showCount++
                        listener.onAdLoaded(result.adInfo.posId, result.adInfo)
                        // A second load cancels the 2-second wait that a close may have started.
                        if (showCount >= 2) {
                            secondWaitJob?.cancel()
                        }
                        // With showCount 1, the first load shows at once. If the second load
                        // arrives while the first is still up (showCount 2, closeCount 0), it is
                        // parked in pendingAd. If the first ad has already closed (closeCount 1),
                        // the second ad shows directly.
                        if (showCount == 1 || showCount >= 2 && closeCount > 0) {
                            CleanUtils.logDebug("展示第一个广告，或第一个广告关闭后请求成功展示第二个广告")
                            result.adInfo.show(container)
                        } else if (showCount >= 2 && closeCount == 0) {
                            CleanUtils.logDebug("第二个广告请求成功，等待第一个广告展示完成")
                            pendingAd = result.adInfo
                        }
                    } else if (result is AdResult.Error) {
                        errorCount++
                        listener.onError(result.posId, result.code, result.msg)
                        // If one position errors and the other ad then closes, the close branch
                        // sees errorCount 1 and ends; this branch covers the reverse order.
                        if (errorCount >= 2 || closeCount >= 1) {
                            CleanUtils.logDebug("两个广告都请求失败或一个广告展示完成另一个广告请求失败")
                            finish()
                        }
                    } else if (result is AdResult.Close) {
                        closeCount++
                        if (closeCount >= 2 || errorCount >= 1) {
                            CleanUtils.logDebug("两个广告都展示完成或一个广告展示完成另一个广告请求失败")
                            finish()
                        } else if (showCount >= 2 && pendingAd != null) {
                            CleanUtils.logDebug("一个广告已展示完成开始展示另一个广告")
                            pendingAd?.show(container)
                            pendingAd = null
                        } else {
                            CleanUtils.logDebug("一个广告已展示完成等待另一个广告请求结果")
                            // With one ad closed and the other still loading, the other gets 2000
                            // ms; a load arriving in time cancels this wait and shows. On expiry
                            // the sequence ends through finish().
                            secondWaitJob = scope.launch {
                                delay(2000)
                                if (isActive) {
                                    CleanUtils.logDebug("2秒等待结束，取消请求")
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stored so finish() and the timeout can cancel collection.
        flowJob = job
    }

    /**
     * Events passed from the ad callbacks to the collector; Error carries the position because no
     * AdInfo exists for a failed load.
     */
    sealed class AdResult {
        data class Show(val adInfo: AdInfo) : AdResult()
        data class Error(val posId: String, val code: String, val msg: String) : AdResult()
        data class Close(val adInfo: AdInfo) : AdResult()
    }
}
