package callbacks

import ad.AdRequestEntry

/** Result of MadStrategyProvider.go: a loaded entry or an error; then the shown ad's events. */
interface AdCallback {
    fun onError(code: String, msg: String)
    fun onLoaded(entry: AdRequestEntry)
    fun onShow(entry: AdRequestEntry) {}
    fun onClick(entry: AdRequestEntry) {}
    fun onClose(entry: AdRequestEntry) {}
}
