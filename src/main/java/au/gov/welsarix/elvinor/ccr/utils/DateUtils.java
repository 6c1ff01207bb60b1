/*
 * Converts between day/month/year numbers, Date objects and formatted strings using
 * SimpleDateFormat in the English locale. It returns null or -1 instead of throwing when input is
 * empty or fails to parse.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private final static String TAG = "DateUtils";
    /**
     * This is the default pattern for the three-argument getStringDateFromDMY. Because months are
     * zero-based, month 0 prints as "01".
     */
    private final static String JS_DATE_FORMAT = "yyyy-MM-dd";

    public static Date getDateFromDMY(int day, int month, int year){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        // The month is zero-based as in Calendar, so 0 means January. The default calendar is
        // lenient, so out-of-range values roll over into neighbouring months or years.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        // Only the date fields are set, so hours, minutes, seconds and milliseconds keep the
        // current time of day.
        return cal.getTime();
    }

    public static Date getDateFromStringDate(String stringDate, String dateFormat) {
        if (!TextUtils.isEmpty(stringDate) && !TextUtils.isEmpty(dateFormat)) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            try {
                return sdf.parse(stringDate);
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage(), e);
                return null;
            }
        }
        return null;
    }


    public static String getStringDateFromDMY(int day, int month, int year, String dateFormat){
        try {
            Date date = getDateFromDMY(day, month, year);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            return sdf.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    public static String getStringDateFromDMY(int day, int month, int year){
        return getStringDateFromDMY(day,month,year, JS_DATE_FORMAT);
    }

    public static long parseMinOrMaxStringDateToMillis(String minDate, String dateFormat) {
        Date date = DateUtils.getDateFromStringDate(minDate, dateFormat);
        // Returns -1 when the string or the format is empty, or when parsing fails.
        return date != null ? date.getTime() : -1;
    }
}
