/*
 * Reads a media file's duration in milliseconds through MediaMetadataRetriever and formats it in
 * whole seconds; a read or parse failure gives the fallback text.
 */
package media;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/**
 * Duration of a video file as "mm:ss" (or "h:mm:ss"); "未知" when it can't be read.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String format(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path throws IllegalArgumentException and a non-numeric value
            // NumberFormatException; the catch turns both into the fallback.
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value == null) {
                return "未知";
            }
            // Milliseconds truncate to whole seconds: 3725400 ms is 3725 s, shown as "1:02:05";
            // 65000 ms shows "01:05".
            long seconds = Long.parseLong(value) / 1000;
            if (seconds >= 3600) {
                return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            }
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException e) {
            return "未知";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
