/*
 * Callback for splash ad loading: completion, a loaded ad per position, or an error.
 */
package callback

import ad.AdRequestEntry

/** Results of TwoSplashProxy. */
interface SplashListener {
    fun onComplete()
    fun onAdLoaded(posId: String, ad: AdRequestEntry)
    fun onError(posId: String, code: String, msg: String)
}
