package app.clean;

import android.util.Log;

/**
 * Network read-out helpers of the Wi-Fi security screens.
 */
public final class NetUtil {
    private NetUtil() {
    }

    public static void log(String message) {
        Log.d("NetUtil", message);
    }

    /** The address as shown; "0.0.0.0" when no IPv4 address was found. */
    public static String formatIp(String ip) {
        return ip == null ? "0.0.0.0" : ip;
    }
}
