package common;

import android.content.Context;
import android.content.Intent;

import callback.NotificationClickHandler;

public final class ViewClickBinder {
    /** Push notification taps: by default they open the app at its launcher screen. */
    public static NotificationClickHandler clickHandler = ViewClickBinder::openApp;

    private ViewClickBinder() {
    }

    /** A byte count as the clean screens show it: number and unit (e.g. "12.34", "MB"). */
    public static com.solroto.clean.ui.main.bean.CountEntity toCountEntity(long bytes) {
        String text = app.clean.CleanUtils.formatSizeWithDecimal(bytes);
        int unitStart = text.endsWith("B") && !Character.isLetter(text.charAt(text.length() - 2)) ? text.length() - 1 : text.length() - 2;
        return new com.solroto.clean.ui.main.bean.CountEntity(text.substring(0, unitStart), text.substring(unitStart));
    }

    private static void openApp(Context context, Object msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
