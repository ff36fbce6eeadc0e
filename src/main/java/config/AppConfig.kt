package config

/** Holder of the app's remote config (read by the main screen, the ad loader and the ad timer). */
object AppConfig {
    @JvmField
    var remoteConfig: RemoteConfig = RemoteConfig()
}
