package report

import app.track.TrackHelper
import cn.solroto.api.model.TrackEventParam

/** Ad result reports, sent as ad events through the app's analytics (TrackHelper). */
object AdReporter {
    fun reportCacheFill(requestId: String, posId: String) {
        TrackHelper.instance.report(TrackEventParam.ad("cache_fill", posId, null, null, null, requestId))
    }

    fun reportError(requestId: String, posId: String, code: String, msg: String) {
        TrackHelper.instance.report(TrackEventParam.ad("error", posId, null, null, code.toIntOrNull(), requestId))
    }
}
