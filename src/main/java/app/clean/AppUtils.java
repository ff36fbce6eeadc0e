package app.clean;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

/**
 * App and package queries of the clean screens. The application context comes from
 * apputil.AppUtils.
 */
public final class AppUtils {
    /** The chat app the chat-cleaning screens work on. */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppUtils() {
    }

    /** text with its [start, end) characters drawn at proportion times the normal size. */
    public static SpannableString relativeSizeSpan(String text, float proportion, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static boolean isInstalled(String packageName) {
        try {
            apputil.AppUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWechatInstalled() {
        return isInstalled(WECHAT_PACKAGE);
    }

    /** The chat-app clean is offered only while that app is installed. */
    public static boolean isWeChatCleanable() {
        return isWechatInstalled();
    }

    /** The installed app's label, or the package name when it isn't installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** Whether the storage read and write permissions the junk scan needs are granted. */
    public static boolean hasPermission(Activity activity) {
        return activity != null
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
