/*
 * Reads the default display's width in pixels and tests strings for emptiness, counting the
 * literal text "null" as empty.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import apputil.AppUtils;

public class DisplayUtils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    public static boolean isEmptyOrNull(String str) {
        // Returns true for null, "" and "null", but false for " ", since whitespace is not empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }


}
