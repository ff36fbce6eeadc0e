package ad

/** Ad formats a position can be requested as (MadStrategyProvider picks the adapter by it). */
enum class AdType {
    SPLASH, REWARDED, INTERSTITIAL, HALF_REWARDED, FULLSCREEN_VIDEO, INTERACTION, BANNER
}
