package com.ixnovik.toolbox.sound

import android.content.res.Resources
import android.util.DisplayMetrics

/** The display's metrics, as SoundView sizes its dial and text by them. */
internal fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

/** [value] dp in whole pixels of the display. */
internal fun dp(value: Int): Int = (value * displayMetrics().density + 0.5f).toInt()
