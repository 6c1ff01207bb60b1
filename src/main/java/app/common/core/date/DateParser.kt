package app.common.core.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses dates as the backend sends them (yyyy-MM-dd).
 */
object DateParser {
    /** Throws ParseException for text that is not a yyyy-MM-dd date. */
    @JvmStatic
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(text)!!
}
