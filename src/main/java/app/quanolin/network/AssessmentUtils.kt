package app.quanolin.network

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.jscore.model.Session
import java.util.Calendar
import java.util.Date

/** When the study review service's third version took over. */
object AssessmentUtils {
    private val cutover: Date = Calendar.getInstance().apply { clear(); set(2020, Calendar.JULY, 1) }.time

    @JvmStatic
    fun isBeforeCutover(date: Date): Boolean = date.before(cutover)

    /** A signed-in customer's session (one with a CRN) can be asked the customer's questions. */
    @JvmStatic
    fun isValidSession(session: Session?): Boolean = session != null && session.customerId.isNotEmpty()

    /** Reports that a call to the study review service failed (its error is logged by the caller). */
    @JvmStatic
    fun reportError() {
        DhsLogger.info("study review service call failed")
    }
}
