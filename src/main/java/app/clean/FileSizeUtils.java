package app.clean;

/**
 * Size text of the file lists: the same text as CleanUtils.formatSizeWithDecimal.
 */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static String format(long size) {
        return CleanUtils.formatSizeWithDecimal(size);
    }
}
