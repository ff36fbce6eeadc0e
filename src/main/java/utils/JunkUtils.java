package utils;

import android.app.ActivityManager;
import android.content.Context;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.List;

import apputil.AppUtils;

/** Helpers of the junk clean. */
public final class JunkUtils {
    private JunkUtils() {
    }

    /** Stops the app's background processes; another app's pid can't be signalled directly. */
    public static void killProcess(String packageName, int pid) {
        ((ActivityManager) AppUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE))
                .killBackgroundProcesses(packageName);
    }

    public static long sumSize(List<FirstJunkInfo> list) {
        long total = 0L;
        for (FirstJunkInfo info : list) {
            total += info.getTotalSize();
        }
        return total;
    }
}
