package app.clean;

import java.util.Calendar;

/**
 * Calendar-day comparisons in the device's time zone, for grouping files by date.
 */
public final class DateUtils {
    private DateUtils() {
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static boolean isSameDay(long a, long b) {
        Calendar x = at(a);
        Calendar y = at(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR)
                && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(long a, long b) {
        Calendar x = at(a);
        Calendar y = at(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR)
                && x.get(Calendar.MONTH) == y.get(Calendar.MONTH);
    }

    /** Whether the time falls on the calendar day before today. */
    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday.getTimeInMillis(), millis);
    }
}
