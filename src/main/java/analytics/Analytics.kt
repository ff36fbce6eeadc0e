package analytics

import app.track.TrackHelper
import cn.solroto.api.model.TrackEventParam
import tracker.Tracker

/** Screen analytics: named events, and page shows reported with their seconds on screen. */
object Analytics {
    private val pageStarts = mutableMapOf<String, Long>()

    fun logEvent(name: String) = Tracker.track(name)

    fun onPageStart(page: String) {
        pageStarts[page] = System.currentTimeMillis()
    }

    fun onPageEnd(page: String) {
        val start = pageStarts.remove(page) ?: return
        TrackHelper.instance.report(TrackEventParam.sceneShow(page, ((System.currentTimeMillis() - start) / 1000L).toInt()))
    }
}
