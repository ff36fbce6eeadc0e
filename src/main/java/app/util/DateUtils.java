/*
 * Holds shared date formatters and a helper that tells whether two epoch-millisecond timestamps
 * fall on the same calendar day in the device's default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * HH gives 24-hour time, so a moment prints as 13:05, while hh below gives 12-hour time
     * without a marker and prints 01:05 for the same moment.
     */
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat(
            "HH:mm", Locale.getDefault());
    public static SimpleDateFormat hour12MinuteFormat = new SimpleDateFormat(
            "hh:mm", Locale.getDefault());


    private static SimpleDateFormat hourFormat = new SimpleDateFormat("HH",
            Locale.getDefault());
    private static SimpleDateFormat ymdhFormat = new SimpleDateFormat(
            "yyyy年MM月dd日 HH", Locale.getDefault());
    private static SimpleDateFormat ymdFormat = new SimpleDateFormat(
            "yyyy年MM月dd日", Locale.getDefault());


    /**
     * 判断时间戳是否为同一天。
     *
     * @param time1 时间 1
     * @param time2 时间 2
     * @return 是否为同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        try {
            Date date1 = new Date();
            date1.setTime(time1);
            Date date2 = new Date();
            date2.setTime(time2);
            Calendar d1 = Calendar.getInstance();
            d1.setTime(date1);
            Calendar d2 = Calendar.getInstance();
            d2.setTime(date2);
            // All three fields must match: comparing day-of-month alone would equate the 5th of
            // two different months.
            if (d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR)
                    && d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH)
                    && d1.get(Calendar.DAY_OF_MONTH) == d2.get(Calendar.DAY_OF_MONTH)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Differing days, or any exception, give false.
        return false;

    }
}
