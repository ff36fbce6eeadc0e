package adapters

import android.content.Context
import android.view.ViewGroup

/**
 * One ad network's loader for one position. MadStrategyProvider sets [listener] and calls
 * [load]; the adapter answers through the listener.
 */
abstract class AdAdapter {
    var listener: Listener? = null

    abstract fun load()

    /** Shows the loaded ad; [container] is null for full-screen formats. */
    abstract fun show(context: Context, container: ViewGroup?)

    interface Listener {
        fun onLoaded()
        fun onError(code: String, msg: String)
        fun onShow()
        fun onClick()
        fun onClose()
    }
}
