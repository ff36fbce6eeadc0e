@file:JvmName("ViewClickBinder")

package extensions

import android.view.View

/**
 * Sets the view's click listener to [block], handed the clicked view itself. The first commit
 * calls this one helper under several names (ac./click./clickbinding./common./extensions./
 * viewext.ViewClickBinder.bindClick/setOnClick/onClick): they are pointed here.
 */
fun <T : View> T.onClick(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}
