package au.gov.welsarix.elvinor.expressplus.libs.common.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date formats shared by the JSON models.
 */
object DateFormats {

    /**
     * Dates as the CRM services send them, e.g. "2020-12-06".
     */
    @JvmField
    val dateParser = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /** The server's dates, year first, e.g. "2020-12-06". */
    @JvmField
    val YEAR_FIRST_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    @JvmField
    val ISO_DATE_FORMAT = YEAR_FIRST_FORMAT

    /** Dates as the customer sees and types them, year last, e.g. "06/12/2020". */
    @JvmField
    val YEAR_LAST_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

    @JvmField
    val DISPLAY_DATE_FORMAT = YEAR_LAST_FORMAT
}
