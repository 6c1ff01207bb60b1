/*
 * Models a cancellable reporting task whose due date is the NEXT_REPORTING_DATE value from the
 * JSON. isOverdue parses that date and compares it with a fixed cut-off. Two tasks are equal only
 * when both the task id and the reporting date match.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import java.text.ParseException
import java.util.Calendar

class ReportDueTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    companion object {
        const val NEXT_REPORTING_DATE = "NEXT_REPORTING_DATE"
    }

    private val description = context.getString(R.string.tasks_report_description)
    override fun getDisplayInfo() = description

    val iconRes = R.string.fa_edit
    override fun getIconResId() = iconRes

    private val title = context.getString(R.string.tasks_report)
    override fun getDisplayTitle() = title

    fun getNextReportingDate() = optStringOrEmpty(NEXT_REPORTING_DATE)
    override fun getDueDate() = this.getNextReportingDate()

    override fun isCancellable() = true

    fun isOverdue(): Boolean {
        // A date that fails to parse, including an empty string, is caught and turned into null,
        // so the elvis return reports the task as not overdue.
        val date = try { DateFormats.SDF_DUE_DATE.parse(getDueDate()) } catch (e: ParseException) { null } ?: return false
        // Fixed cut-off: 7 December 2020 at midnight (month is zero-based)
        val calendar = Calendar.getInstance()
        // Calendar.getInstance starts from the current time in the device's default time zone, so
        // the cut-off instant depends on that zone. set leaves the current milliseconds in place,
        // which is why they are zeroed next.
        calendar.set(2020, 11, 7, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // before is strict, so a due date exactly equal to the cut-off counts as not overdue.
        return date.before(calendar.time)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportDueTask) return false
        return this.isSameTaskId(other) &&
                TextUtils.equals(this.getNextReportingDate(), other.getNextReportingDate())
    }

    override fun hashCode(): Int = hashOf(id) * 31 + hashOf(this.getNextReportingDate())
}
