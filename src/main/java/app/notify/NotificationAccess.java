/*
 * Reports whether this app's package is among the packages with notification listener access
 * enabled.
 */
package app.notify;

import android.annotation.TargetApi;

import androidx.core.app.NotificationManagerCompat;

import apputil.AppUtils;

import java.util.Set;

public class NotificationAccess {

    @TargetApi(18)
    public static boolean isNotificationListenerEnabled() {
        boolean result = false;
        // Any Throwable from the lookup leaves result false, so callers only ever get a boolean.
        try {
            Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(AppUtils.getContext());
            if (packageNames.contains(AppUtils.getContext().getPackageName())) {
                result = true;
            }
        } catch (Throwable th) {
            // treated as not enabled
        }
        return result;
    }
}
