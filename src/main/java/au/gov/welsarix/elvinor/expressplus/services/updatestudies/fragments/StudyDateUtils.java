/*
 * Converts date strings between the two shared formats DateFormats.YEAR_FIRST_FORMAT and
 * YEAR_LAST_FORMAT. It also parses a date and shifts it by whole days. A string beginning with
 * "9999" in year-first form, or ending with it in year-last form, yields null instead of a date.
 * Parse failures never throw to the caller: convertFormat returns its input unchanged and the
 * offset parsers return null. The SimpleDateFormat objects are shared and changed by these calls,
 * so calls need to come from one thread at a time.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StudyDateUtils {
  /**
   * The result of parse is discarded; parsing leaves the moment in fromFormat's calendar. toFormat
   * then takes that same Calendar object and formats its time. A null or empty input, or one that
   * fails to parse, is returned as given.
   */
  public static String convertFormat(String dateString, SimpleDateFormat fromFormat, SimpleDateFormat toFormat) {
    if (dateString == null || dateString.length() == 0) return dateString;

    try {
      fromFormat.parse(dateString);
      toFormat.setCalendar(fromFormat.getCalendar());
      return toFormat.format(toFormat.getCalendar().getTime());
    } catch (ParseException e) {
      e.printStackTrace();
    }


    return dateString;
  }

  public static Date parseWithOffset(String textDate , int offsetDays) {
    // textDate must be non-null. A year-first value starting with "9999" is treated as no date and
    // gives null.
    if (textDate.startsWith("9999")) {
      return null;
    } else {
      try {
        return StudyDateUtils.addToDate(textDate, Calendar.DATE, offsetDays);
      } catch (ParseException e) {
        // Parse errors are logged and reported as null, the same result as the "9999" case, so
        // callers cannot tell the two apart.
        AppLogger.tag("STUDENTS").i( e,"failed to parse date");
        return null;
      }
    }
  }

  public static Date parseAltWithOffset(String textDate , int offsetDays) {
    // The year-last form has the year at the end, so the "9999" test looks at the end of the
    // string.
    if (textDate.endsWith("9999")) {
      return null;
    } else {
      try {
        return StudyDateUtils.addToDateAlt(textDate, Calendar.DATE, offsetDays);
      } catch (ParseException e) {
        AppLogger.tag("STUDENTS").i( e, "failed to parse date");
        return null;
      }
    }
  }

  public static Date addToDate(String original, int calendarConstant, int incrementBy) throws ParseException {
    return addToDateWithFormat(DateFormats.YEAR_FIRST_FORMAT, original, calendarConstant, incrementBy);
  }

  /**
   * Parses the string, then lets Calendar.add do the arithmetic, so an offset of 1 from the last
   * day of a month rolls into the next month. The parsed Date is changed in place and returned.
   */
  public static Date addToDateWithFormat(SimpleDateFormat format, String original, int calendarConstant, int incrementBy) throws ParseException {
    Date temp = format.parse(original);
    Calendar cal = Calendar.getInstance();
    cal.setTime(temp);
    cal.add(calendarConstant, incrementBy);
    temp.setTime(cal.getTimeInMillis());
    return temp;
  }

  public static Date addToDateAlt(String original, int calendarConstant, int incrementBy) throws ParseException {
    return addToDateWithFormat(DateFormats.YEAR_LAST_FORMAT, original, calendarConstant, incrementBy);
  }

  /**
   * Year-first to year-last; formatDateReverse does the opposite. Both leave unparseable input
   * unchanged.
   */
  public static String formatDate(String dateString) {
    return convertFormat(dateString, DateFormats.YEAR_FIRST_FORMAT, DateFormats.YEAR_LAST_FORMAT);
  }

  public static String formatDateReverse(String dateString) {
    return convertFormat(dateString, DateFormats.YEAR_LAST_FORMAT, DateFormats.YEAR_FIRST_FORMAT);
  }
}
