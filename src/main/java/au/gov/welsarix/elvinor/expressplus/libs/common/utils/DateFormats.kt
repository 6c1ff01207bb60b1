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
}
