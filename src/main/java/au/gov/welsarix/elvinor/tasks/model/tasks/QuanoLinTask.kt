/*
 * Represents a read-only task keyed by a REVIEW_ID in its JSON data; it is never valid and never
 * complete, and its description is the ASSESSMENT_DUE_DATE text. Each read of payload builds a new
 * QuanoLinPresentationModel over the task, and reset posts a sticky StartTaskEvent for it.
 * Equality needs matching REVIEW_ID text plus idsEqual, and hashCode folds the id and REVIEW_ID
 * together.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.QuanoLinPresentationModel
import org.json.JSONObject

class QuanoLinTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_usdButton)

    override val payload: Any
        get() = QuanoLinPresentationModel(this)

    override val title: String? = null

    /**
     * Null only when data is null; a missing key yields an empty string from optString, not null.
     */
    override val description: String?
        get() = data?.optString("ASSESSMENT_DUE_DATE")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    fun getReviewId(): String? {
        return data?.optString("REVIEW_ID")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is QuanoLinTask) return false

        val quanoLinTask = o as QuanoLinTask?

        val reviewIdEquals = TextUtils.equals(getReviewId(), quanoLinTask!!.getReviewId())
        // TextUtils.equals counts two nulls as equal, so two tasks with null data pass this check
        // and are decided by idsEqual alone.
        return reviewIdEquals && idsEqual(quanoLinTask)

    }

    /**
     * Each step multiplies the running hash by 31 before adding the next field's hash, so field
     * order matters: hashes 2 then 3 give 65, while 3 then 2 give 95.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getReviewId())
        return result
    }
}
