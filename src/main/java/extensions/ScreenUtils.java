package extensions;

import android.content.Context;
import android.content.res.Resources;

/** Screen measures: the status bar height and dp in pixels of the system display. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The platform's status_bar_height dimension, 0 when it has none. */
    public static int statusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    public static int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
