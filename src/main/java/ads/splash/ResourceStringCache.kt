package ads.splash

import java.util.concurrent.ConcurrentHashMap

/** Position ids resolved from string-resource names on platform "mplan". */
object ResourceStringCache {
    val strings: MutableMap<String, String> = ConcurrentHashMap()
}
