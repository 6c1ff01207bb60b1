package app.common.core.claims.util.date

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The claim's date formats: the session's dates and the dates shown (in Sydney's time). */
object DateFormats {

    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    val displayFormat = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("Australia/Sydney")
    }
}
