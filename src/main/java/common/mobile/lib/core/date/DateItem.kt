package common.mobile.lib.core.date

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A day of the date list: [value] is the date as the script writes it; the row shows the weekday and the day. */
class DateItem(context: Context, calendar: Calendar, val value: String) {
    val dayName: String = SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.time)
    val dayNumber: String = SimpleDateFormat("d MMM", Locale.ENGLISH).format(calendar.time)
    var selected = false
}
