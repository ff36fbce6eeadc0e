package app.clean;

import android.util.Log;

/** Debug log of the ad loader. */
public final class AppUtils2 {
    private AppUtils2() {
    }

    public static void logDebug(String message) {
        Log.d("MadLog", message);
    }
}
