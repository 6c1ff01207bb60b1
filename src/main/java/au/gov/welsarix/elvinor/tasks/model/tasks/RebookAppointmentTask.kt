/*
 * Carries a read-only task identified by the CLAIM_ID in its JSON data; it is never valid and
 * never complete. The DUE_DATE text is its description and the bm_task_start string is its type
 * name. payload builds a new RebookAppointmentPresentationModel on each read, and reset posts a
 * sticky StartTaskEvent. equals requires matching CLAIM_ID text and idsEqual, and hashCode
 * combines the id with CLAIM_ID.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RebookAppointmentPresentationModel
import org.json.JSONObject

class RebookAppointmentTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.bm_task_start)

    override val payload: Any
        get() = RebookAppointmentPresentationModel(this)

    override val title: String? = null

    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is RebookAppointmentTask) return false

        val task = o as RebookAppointmentTask?

        val claimIdEquals = TextUtils.equals(getClaimId(), task!!.getClaimId())

        // The claim check runs first, so idsEqual is reached only when the CLAIM_ID text matches,
        // including when both are null or both are empty.
        return claimIdEquals && idsEqual(task)

    }

    /**
     * Null only when data is null; an absent CLAIM_ID key reads as an empty string.
     */
    fun getClaimId(): String? {
        return data?.optString("CLAIM_ID")
    }

    /**
     * For example, hashOf values 10 and 4 give 31 * 10 + 4 = 314.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getClaimId())
        return result
    }
}
