package apputil;

import android.app.Application;
import android.content.Context;

/**
 * The app's one application holder. UtilsContentProvider sets it before Application.onCreate;
 * the code's other context holders are pointed here.
 */
public final class AppUtils {
    public static Application instance;

    private AppUtils() {
    }

    public static Context getContext() {
        return instance;
    }
}
