/*
 * Sends at most one batch of stored analytics events per call: it reads up to 100 rows and
 * converts each to a TrackEventParam. The rows are deleted only when batchReport returns true, so
 * a failed upload leaves them for a later call.
 */
package app.track2

import android.content.Context
import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import db.TrackEvent
import db.TrackEventDbHelper

/** Uploads the stored analytics events: takes a batch, posts it, deletes what was accepted. */
object TrackReport {
    private const val BATCH_SIZE = 100

    suspend fun report(context: Context) {
        val events: List<TrackEvent> = TrackEventDbHelper.INSTANCE.take(BATCH_SIZE)
        if (events.isEmpty()) return
        val gson = Gson()
        val params = events.map {
            TrackEventParam(
                it.category, it.action, it.label, it.value,
                it.extra?.let { extra -> gson.fromJson(extra, TrackEventParam.OptExtra::class.java) }
            )
        }
        if (TrackApiClient.instance.batchReport(params)) {
            TrackEventDbHelper.INSTANCE.deleteList(events)
        }
    }
}
