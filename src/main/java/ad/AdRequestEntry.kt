package ad

import adapters.AdAdapter
import android.view.ViewGroup

/**
 * One ad request: ties the request id, position and type to the adapter that loads it. Kept in
 * AdCache once loaded; served from there for 30 minutes after [createTime].
 */
class AdRequestEntry(val requestId: String, val posId: String, val type: AdType) {
    var platform: String = ""
    var adapter: AdAdapter? = null
    val createTime: Long = System.currentTimeMillis()
    var loaded: Boolean = false

    /** Shows the loaded ad in [container] (splash and native formats). */
    fun show(container: ViewGroup) {
        adapter?.show(container.context, container)
    }
}
