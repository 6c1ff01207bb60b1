/*
 * Converts between day/month/year values, Date objects, formatted strings and epoch milliseconds,
 * using English-locale SimpleDateFormat patterns. The string builders go through getDateFromDMY
 * and the millis parser goes through getDateFromStringDate. Failures are logged and reported as
 * null or -1 rather than thrown.
 */
package au.gov.welsarix.elvinor.erdi.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();

    private static final String JS_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Returns null when the date cannot be built or the pattern is invalid, because any exception
     * is caught and logged here.
     */
    public static String getStringDateFromDMY(int day, int month, int year, String format) {
        try {
            Date date = getDateFromDMY(day, month, year);

            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            String date_value = dateFormat.format(date);
            return date_value;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    public static String getStringDateFromDMY(int day, int month, int year) {
        String date_value = getStringDateFromDMY(day, month, year, JS_DATE_FORMAT);
        return date_value;
    }

    /**
     * Month is Calendar's zero-based value, so 0 means January. Hour, minute, second and
     * millisecond keep the current time's values, because only the three date fields are set.
     */
    public static Date getDateFromDMY(int day, int month, int year) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);

        return calendar.getTime();
    }

    public static Date getDateFromStringDate(String dateString, String format) {
        Date date = null;

        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(format)) return date;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return date;
    }

    /**
     * Yields -1 when either argument is empty or parsing fails, and otherwise the parsed instant
     * in epoch milliseconds.
     */
    public static long parseMinOrMaxStringDateToMillis(String stringDate, String format) {
        long millis = -1;
        Date date =
                getDateFromStringDate(stringDate, format);

        if (date != null) {
            millis = date.getTime();
        }
        return millis;
    }
}
