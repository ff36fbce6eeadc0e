package config

/**
 * The app's remote switches. Until a remote config is applied ads and the optional tabs stay
 * off (totalOpen false, switches 0, timers 0) — which is why splash has SplashFlags.ignoreTotalOpen.
 */
data class RemoteConfig(
    val totalOpen: Boolean = false,
    val switch: Switch = Switch(),
    val home_insert_ad: HomeInsertAd = HomeInsertAd()
) {
    /** Each switch is on when 1. */
    data class Switch(
        val info_tab: Int = 0,
        val clean_tab: Int = 0,
        val exit_wp_setting: Int = 0
    )

    /** Home interstitial timer: first wait and retry interval in seconds, shows per day. */
    data class HomeInsertAd(
        val first_show: Int = 0,
        val show_interval: Int = 0,
        val show_limit: Int = 0
    )
}
