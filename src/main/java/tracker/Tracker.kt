package tracker

import app.track.TrackHelper
import cn.solroto.api.model.TrackEventParam

/** The app's named events (tab clicks, ad requests): collected as scene events. */
object Tracker {
    fun track(eventName: String) {
        TrackHelper.instance.report(TrackEventParam.sceneExpose(eventName))
    }
}
