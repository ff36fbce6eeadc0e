package splash

/** Lets splash requests go out before the remote config has switched ads on (totalOpen). */
object SplashFlags {
    @JvmField
    var ignoreTotalOpen: Boolean = false
}
