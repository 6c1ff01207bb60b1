/*
 * Models a reporting task whose description is the NEXT_REPORTING_DATE text from its JSON data.
 * Unlike the other task classes it is marked valid, though it is still read-only and never
 * complete. payload builds a new ReportTaskPresentationModel on each read, and reset posts a
 * sticky StartTaskEvent. isBeforeCamStartDate parses that date text and compares it with a fixed
 * cut-off, answering false when the text is missing or cannot be parsed. Equality and hashing
 * combine the id with the next reporting date.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ReportTaskPresentationModel
import org.json.JSONObject
import java.text.ParseException
import java.util.Calendar

class ReportTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.bm_task_start)

    override val payload: Any
        get() = ReportTaskPresentationModel(this)

    override val title: String? = null

    /**
     * isBeforeCamStartDate reads description, so it parses this same value; overriding one without
     * the other would split them.
     */
    override val description: String?
        get() = getNextReportingDate()

    override val isValid: Boolean = true

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    /** Whether the customer may report now, ahead of their next reporting date (CAN_REPORT_NOW). */
    fun canReportNow(): Boolean = data?.optString("CAN_REPORT_NOW").toBoolean()

    fun getNextReportingDate(): String? {
        return data?.optString("NEXT_REPORTING_DATE")
    }

    /**
     * Starts false and changes only when the date text parses, so null data, a parse failure, or a
     * date on or after the cut-off all leave it false.
     */
    fun isBeforeCamStartDate(): Boolean {
        var isBefore = false

        description?.let {
            // A ParseException becomes null rather than being thrown, so bad date text never
            // escapes this method.
            val mobStartDate = try {
                DateFormatHolder.SDF_YYYY_MM_DD.parse(it)
            } catch (e: ParseException) {
                null
            }
            mobStartDate?.let {
                // Fixed cut-over date: 7 December 2020, midnight
                val date = Calendar.getInstance().apply {
                    set(2020, 11, 7, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // before is strict, so a parsed date exactly at the cut-off instant gives false
                // and any earlier instant gives true.
                isBefore = mobStartDate.before(date)
            }
        }
        return isBefore
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ReportTask) return false

        // The smart cast from the is check lets o be used directly as a ReportTask without a cast.
        return idsEqual(o) && TextUtils.equals(getNextReportingDate(), o.getNextReportingDate())
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getNextReportingDate())
        return result
    }
}
