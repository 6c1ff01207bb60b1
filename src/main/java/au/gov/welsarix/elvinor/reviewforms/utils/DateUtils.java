/*
 * Converts between day-month-year numbers, Date objects, formatted strings and epoch milliseconds,
 * using English-locale SimpleDateFormat patterns with yyyy-MM-dd as the default.
 */
package au.gov.welsarix.elvinor.reviewforms.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  private static final String TAG = DateUtils.class.getSimpleName();

  public static final String HUMAN_DATE_FORMAT = "dd MMMM yyyy";
  public static final String JS_DATE_FORMAT = "yyyy-MM-dd";

  /**
   * Month is zero-based as in Calendar.MONTH, so 11 means December. The time of day stays the
   * current time, because the Calendar starts from now.
   */
  public static Date getDateFromDMY(int day, int month, int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, day);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.YEAR, year);
    return calendar.getTime();
  }

  /**
   * Returns null when the text or the pattern is empty or the text does not parse, and parse
   * failures are logged.
   */
  public static Date getDateFromStringDate(String min, String format) {
    if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(format)) {
      SimpleDateFormat myDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
      try {
        return myDateFormat.parse(min);
      } catch (ParseException e) {
        Log.e(TAG, e.getMessage(), e);
      }
    }
    return null;
  }

  /**
   * Any exception, such as one from an invalid pattern, is logged and yields null.
   */
  public static String getStringDateFromDMY(int day, int month, int year, String format) {
    try {
      Date date = getDateFromDMY(day, month, year);
      SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
      return sdf.format(date);
    } catch (Exception e) {
      Log.e(TAG, e.getMessage(), e);
    }
    return null;
  }

  public static long parseMinOrMaxStringDateToMillis(String stringDate, String format) {
    // -1 stands for an empty or unparsable date.
    long millis = -1;
    Date date = getDateFromStringDate(stringDate, format);
    if (date != null) {
      millis = date.getTime();
    }
    return millis;
  }

  public static String getStringDateFromDMY(int day, int month, int year) {
    return getStringDateFromDMY(day, month, year, JS_DATE_FORMAT);
  }
}
