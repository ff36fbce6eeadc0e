package common;

import android.content.Context;
import android.content.Intent;

import callback.NotificationClickHandler;

public final class ViewClickBinder {
    /** Push notification taps: by default they open the app at its launcher screen. */
    public static NotificationClickHandler clickHandler = ViewClickBinder::openApp;

    private ViewClickBinder() {
    }

    private static void openApp(Context context, Object msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
