/*
 * Waits first_show seconds from remote config, then tries the interaction ad.
 */
package app.ad.interaction

import config.AppConfig
import kotlinx.coroutines.delay

suspend fun startCoroutine() {
    delay(AppConfig.remoteConfig.home_insert_ad.first_show * 1000L)
    AppInteractionAdManager.tryShow()
}
