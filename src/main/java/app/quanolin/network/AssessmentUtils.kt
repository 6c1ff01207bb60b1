package app.quanolin.network

import java.util.Calendar
import java.util.Date

/** When the study review service's third version took over. */
object AssessmentUtils {
    private val cutover: Date = Calendar.getInstance().apply { clear(); set(2020, Calendar.JULY, 1) }.time

    @JvmStatic
    fun isBeforeCutover(date: Date): Boolean = date.before(cutover)
}
