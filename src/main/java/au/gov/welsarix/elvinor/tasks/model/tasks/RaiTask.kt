/*
 * Describes a read-only task whose JSON data gives a due date as the description, along with the
 * assessment type, days until suspension, review date and suspend date, all returned as raw
 * strings. payload wraps the task in a new RaiPresentationModel on each read, and reset posts a
 * sticky StartTaskEvent. Only ASSESSMENT_TYPE and idsEqual decide equality, so tasks that differ
 * in the other fields still count as equal.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiPresentationModel
import org.json.JSONObject

class RaiTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_usdButton)

    override val payload: Any
        get() = RaiPresentationModel(this)

    override val title: String? = null

    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    fun getAssessmentType(): String? {
        return data?.optString("ASSESSMENT_TYPE")
    }

    /**
     * Returned as text, not a number, so callers that need a count must parse it; a missing key
     * gives an empty string.
     */
    fun getDaysUntilSuspension(): String? {
        return data?.optString("DAYS_UNTIL_SUSPENSION")
    }

    fun getReviewDate(): String? {
        return data?.optString("REVIEW_DATE")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is RaiTask) return false

        val raiTask = o as RaiTask?

        val assessmentTypeEquals = TextUtils.equals(getAssessmentType(), raiTask!!.getAssessmentType())
        return assessmentTypeEquals && idsEqual(raiTask)

    }

    /**
     * Read fresh from data on each call and, like the other getters, null only when data itself is
     * null.
     */
    fun getSuspendDate(): String? {
        return data?.optString("SUSPEND_DATE")
    }

    /**
     * Limited to the id and ASSESSMENT_TYPE to match what equals checks, so adding a field to one
     * side needs the same field on the other.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getAssessmentType())
        return result
    }
}
