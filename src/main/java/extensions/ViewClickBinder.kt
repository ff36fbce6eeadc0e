@file:JvmName("ViewClickBinder")

package extensions

import android.view.View

/**
 * Sets the view's click listener to [block], handed the clicked view itself.
 */
fun <T : View> T.onClick(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}
