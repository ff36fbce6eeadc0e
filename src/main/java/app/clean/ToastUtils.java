/*
 * Shows toasts through the application context, so callers need no activity, and a resource id
 * always gets the short duration.
 */
package app.clean;

import android.widget.Toast;

import apputil.AppUtils;

/**
 * Toasts on the application context.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text, int duration) {
        Toast.makeText(AppUtils.getContext(), text, duration).show();
    }

    public static void show(int resId) {
        Toast.makeText(AppUtils.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
