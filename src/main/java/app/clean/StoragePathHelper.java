package app.clean;

import android.os.Environment;

import java.io.File;

/** The storage roots: the primary (emulated) external storage and the second volume, if any. */
public final class StoragePathHelper {
    private StoragePathHelper() {
    }

    public static String getPrimaryPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The first external files root outside the primary storage, or "" without a second volume. */
    public static String getSecondaryPath() {
        File[] dirs = apputil.AppUtils.getContext().getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int android = path.indexOf("/Android/");
                return android > 0 ? path.substring(0, android) : path;
            }
        }
        return "";
    }
}
