/*
 * Parses yyyy-MM-dd and yyyy-MM-dd HH:mm:ss strings and renders them as display text that depends
 * on the locale. Each format method returns its input unchanged when parsing fails. Parsers and
 * formatters are built anew on every call or property read, and each formatter is chosen from the
 * default locale's language. Chinese and Vietnamese use one full-date format for every role.
 */
package app.util2

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.formatDateOrNull
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {

    /**
     * Parse failures are logged and become null; SimpleDateFormat.parse reads only a leading
     * match, so text after the date is ignored.
     */
    fun parseDate(original: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(original)
        } catch (e: ParseException) {
            Logger.tag("DateUtils")
                .info(e, "Failed to convert '$original' into a date using yyyy-MM-dd format")

            null
        }
    }

    fun parseDateTime(original: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(original)
        } catch (e: ParseException) {
            Logger.tag("DateUtils")
                .info(e, "Failed to convert '$original' into a date using yyyy-MM-dd HH:mm:ss format")

            return null
        }
    }

    /**
     * For ar, fa and zh the result is always the day-month start plus the full end date.
     */
    fun formatDateRange(startDate: String, endDate: String): String{
        when(Locale.getDefault().language) {
            "ar", "fa", "zh" -> { return formatRange(startDate, endDate)}
        }
        // Dropping indices 7 to 9 keeps yyyy-MM: 2018-01-05 and 2018-01-20 both give 2018-01, so
        // English shows "05 - 20 January 2018". removeRange throws if either string has fewer than
        // ten characters.
        val startDateNoDay = startDate.removeRange(7, 10)
        val endDateNoDay = endDate.removeRange(7, 10)
        return if( startDateNoDay.toString() == endDateNoDay.toString()){
            val formattedStartDate = parseDate(startDate)
            val formattedEndDate = parseDate(endDate)
            val fromStartDateToEndDate = fromStartDateToEndDate(dayFormat.formatDateOrNull(formattedStartDate) ?: startDate, dayMonthYearFormat.formatDateOrNull(formattedEndDate) ?: endDate)
            Logger.tag("DateUtils").debug("fromStartDateToEndDate : $fromStartDateToEndDate")
            fromStartDateToEndDate
        }else {
            formatRange(startDate, endDate)
        }

    }

    fun formatDateTimeWithZone(original: String): String {
        val date = parseDateTime(original)

        if (null == date) {
            return original
        }

        val formatted = dateTimeFormat.format(date)
        // The suffix depends on Sydney's daylight saving at that instant, while parsing and the
        // printed time use the device zone.
        val timeZone = TimeZone.getTimeZone("Australia/Sydney").inDaylightTime(date)
        val suffix = if (timeZone) "AEDT" else "AEST"

        return "$formatted $suffix"
    }

    /**
     * Format a yyyy-MM-dd timestamp into a long date, e.g. 1 January 2018
     */
    fun formatLongDate(original: String): String {
        val date = parseDate(original)

        return if (null == date) {
            original
        } else {
            dayMonthYearFormat.format(date)
        }
    }

    fun formatDayMonth(original: String): String {
        val date = parseDate(original)
        return if (null == date) {
            original
        } else {
            dayMonthFormat.format(date)
        }
    }

    /**
     * Produces the same output as formatLongDate.
     */
    fun formatDefaultDate(original: String): String {
        val date = parseDate(original)
        return if (null == date) {
            original
        } else {
            dayMonthYearFormat.format(date)
        }
    }

    /**
     * Ranges that cross months land here: 2018-01-28 to 2018-02-03 gives "28 January - 3 February
     * 2018" in English.
     */
    private fun formatRange(startDate: String, endDate: String): String{
        val fromStartDateToEndDate = fromStartDateToEndDate(formatDayMonth(startDate),
            formatDefaultDate(endDate)
        )
        Logger.tag("DateUtils").debug("fromStartDateToEndDate : $fromStartDateToEndDate")
        return fromStartDateToEndDate
    }

    private fun fromStartDateToEndDate(startDate: String, endDate: String): String {
        return "$startDate - $endDate"
    }

    /**
     * Always uses the Chinese long date style whatever the default locale, so every zh role shows
     * the full date.
     */
    private val chineseDateFormat: DateFormat
        get() = DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINESE)

    /**
     * Vietnamese uses this full-date pattern for every role, so dateTimeFormat shows no time in
     * vi.
     */
    private val vietnameseDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    val dayFormat: DateFormat
        get() = Locale.getDefault().language.let {
            when (it) {
                "zh" -> chineseDateFormat
                "vi" -> vietnameseDateFormat
                else -> SimpleDateFormat("dd", Locale.getDefault())
            }
        }
    val dayMonthFormat: DateFormat
        get() = Locale.getDefault().language.let {
            when (it) {
                "zh" -> chineseDateFormat
                "vi" -> vietnameseDateFormat
                else -> SimpleDateFormat("d MMMM", Locale.getDefault())
            }
        }

        val dayMonthYearFormat: DateFormat
            get() = Locale.getDefault().language.let {
                when (it) {
                    "zh" -> chineseDateFormat
                    "vi" -> vietnameseDateFormat
                    else -> SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                }
            }
    /**
     * Other locales get an abbreviated month and 12-hour time, e.g. "Jan 5, 2018, 10:00 AM" in
     * English.
     */
    val dateTimeFormat: DateFormat
        get() = Locale.getDefault().language.let {
            when (it) {
                "zh" -> chineseDateFormat
                "vi" -> vietnameseDateFormat
                else -> SimpleDateFormat("MMM d, yyyy, hh:mm a", Locale.getDefault())
            }
        }

}
