package extensions

import android.content.res.Resources

/** This many dp in pixels of the display. */
val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density
