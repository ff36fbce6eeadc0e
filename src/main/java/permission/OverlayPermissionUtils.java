package permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps: Settings.canDrawOverlays from API 23, always below.
 */
public final class OverlayPermissionUtils {
    private OverlayPermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
