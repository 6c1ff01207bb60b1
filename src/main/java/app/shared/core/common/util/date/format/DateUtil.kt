package app.shared.core.common.util.date.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the income report's receipt shows them. */
object DateUtil {

    /**
     * A "yyyy-MM-dd HH:mm:ss" time of a report as "d MMMM yyyy 'at' h:mm a"; the text as it is when
     * it is no such time.
     */
    @JvmStatic
    fun reported(dateTime: String): String = try {
        val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)
        if (parsed == null) dateTime else SimpleDateFormat("d MMMM yyyy 'at' h:mm a", Locale.ENGLISH).format(parsed)
    } catch (e: ParseException) {
        dateTime
    }
}
