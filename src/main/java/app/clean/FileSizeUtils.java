package app.clean;

/**
 * Size text of the file lists: the same text as AppUtils2.formatSizeWithDecimal.
 */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static String format(long size) {
        return AppUtils2.formatSizeWithDecimal(size);
    }
}
