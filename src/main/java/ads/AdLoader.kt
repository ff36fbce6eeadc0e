package ads

import ad.AdRequestEntry
import ad.AdType
import ads.splash.MadStrategyProvider
import android.widget.FrameLayout
import androidx.annotation.StringRes
import callbacks.AdCallback

/** Fills an in-page ad slot: requests the position named by a string resource as a native ad. */
object AdLoader {
    /** The loaded ad is shown in [container]; with no ad the slot stays empty. */
    @JvmStatic
    fun load(container: FrameLayout, @StringRes posId: Int) {
        MadStrategyProvider.go(container.context.getString(posId), AdType.INTERACTION, object : AdCallback {
            override fun onLoaded(entry: AdRequestEntry) {
                entry.show(container)
            }

            override fun onError(code: String, msg: String) {
            }
        })
    }
}
