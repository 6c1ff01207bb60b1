/*
 * Turns one JSON record into a task card whose wording and dialog date depend on whether it counts
 * as suspended. The suspended flag is parsed once from DAYS_UNTIL_SUSPENSION and cached, and both
 * the dialog due date and the description derive from it lazily, so the first read of either
 * forces that parse. Equality and hashing use the inherited id together with ASSESSMENT_TYPE.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class RaiTask(context: Context, originalJson: JSONObject, type: TaskTypeEnum, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    private val title: String = context.getString(R.string.tasks_prao)
    private val iconRes: Int = R.string.fa_home
    /**
     * Yields true only for a whole number above zero: "3" gives true, "0" or "-2" gives false, and
     * an empty value keeps the -1 default and gives false.
     */
    private val suspendedLazy = lazy {
        var suspensionDays = -1
        // Only parse DAYS_UNTIL_SUSPENSION when a value is present
        if (daysUntilSuspension.length > 0) {
            try {
                // toInt also throws for values with surrounding spaces or beyond Int range, such
                // as "99999999999", which then land in the catch below.
                suspensionDays = daysUntilSuspension.toInt()
            } catch (nfe: NumberFormatException) {
                // The value is not a valid integer, treat the task as not suspended
                DhsLogger.tag("RaiTask").i(nfe, "Unable to convert '$daysUntilSuspension' into an Integer")
            }
        }
        (suspensionDays > 0)
    }
    /**
     * A suspended task uses SUSPEND_DATE as its dialog date; otherwise the inherited getDueDate
     * result is used.
     */
    private val dueDateLazy = lazy { if (isSuspended) suspendDate else getDueDate() }
    /**
     * Only the non-suspended branch fills its template, passing the formatted review date first
     * and the suspend date second.
     */
    private val description = lazy {
        if (isSuspended) {
            context.getString(R.string.tasks_prao_description)
        } else {
            val sDate = formatDate(suspendDate)
            val rdate = formatDate(reviewDate)
            context.getString(R.string.tasks_prao_description_suspend, rdate, sDate)
        }
    }

    companion object

    val assessmentType: String
        get() = optStringOrEmpty("ASSESSMENT_TYPE")

    val suspendDate: String
        get() = optStringOrEmpty("SUSPEND_DATE")

    val reviewDate: String
        get() = optStringOrEmpty("REVIEW_DATE")

    val daysUntilSuspension: String
        get() = optStringOrEmpty("DAYS_UNTIL_SUSPENSION")

    /**
     * Cached after the first read, so repeated checks do not parse or log again.
     */
    val isSuspended: Boolean
        get() = suspendedLazy.value

    val dialogDueDate: String
        get() = dueDateLazy.value

    override fun getDisplayInfo(): String = description.value
    override fun getIconResId(): Int = iconRes
    override fun getDisplayTitle(): String = title

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is RaiTask)
            return false

        return TextUtils.equals(assessmentType, other.assessmentType) && isSameTaskId(other)
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(assessmentType)
        return result
    }
}
