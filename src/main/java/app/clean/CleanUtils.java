package app.clean;

import android.util.Log;

import com.solroto.clean.ui.main.bean.FileEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Size text with a unit and the debug log of the clean screens.
 */
public final class CleanUtils {
    /** The files a media tab hands to PreviewImageActivity, and gets back with their selection. */
    public static List<FileEntity> previewItems = new ArrayList<>();

    private CleanUtils() {
    }

    /** 512 → "512B", 1536 → "1.50KB", 12939428 → "12.34MB", and GB from 1024 MB up. */
    public static String formatSizeWithDecimal(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return df.format(size / (1024.0 * 1024.0)) + "MB";
        }
        return df.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
    }

    public static void logDebug(String message) {
        Log.d("CleanUtils", message);
    }
}
