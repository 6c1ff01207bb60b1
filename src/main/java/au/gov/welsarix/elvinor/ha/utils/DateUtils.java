/*
 * Builds dates from day, month and year values, then formats or parses them with SimpleDateFormat
 * in the English locale, defaulting to yyyy-MM-dd. Failures are logged and returned as null
 * instead of thrown.
 */
package au.gov.welsarix.elvinor.ha.utils;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
  private static final String TAG = DateUtils.class.getSimpleName();

  private static final String JS_DATE_FORMAT = "yyyy-MM-dd"; //2002-03-11

  /**
   * month uses Calendar's zero-based numbering, so 2 means March. Only date fields are set, so the
   * time of day stays at the current time.
   */
  public static Date getDateFromDMY(int day, int month, int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DATE, day);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.YEAR, year);
    return calendar.getTime();
  }

  public static String getStringDateFromDMY(int day, int month, int year) {
    // Example: (11, 2, 2002) formats as "2002-03-11".
    return getStringDateFromDMY(day, month, year, JS_DATE_FORMAT);
  }

  public static String getStringDateFromDMY(int day, int month, int year, String format) {
    try {
      Date calendarDate = DateUtils.getDateFromDMY(day, month, year);
      SimpleDateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
      return df.format(calendarDate);
    } catch (Exception e) {
      Logger.tag(TAG).log(e, "" + e.getMessage());
      return null;
    }
  }

  /**
   * Returns null when either argument is empty or the string does not parse.
   */
  public static Date getDateFromStringDate(String dateString, String format) {
    Date date = null;
    if (!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(format)) {
      SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
      try {
        date = formatter.parse(dateString);
      } catch (ParseException e) {
        Logger.tag(TAG).log(e, "" + e.getMessage());
      }
    }
    return date;
  }
}
