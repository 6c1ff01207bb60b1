/*
 * Models a read-only task that is never valid and never complete; its description is the
 * DUE_DATE_MINUS_7 text. Its identity rests on the REVIEW_GUID field plus idsEqual. payload builds
 * a new RaiDlsPresentationModel on each read, reset posts a sticky StartTaskEvent, and hashCode
 * folds the id together with REVIEW_GUID.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiDlsPresentationModel
import org.json.JSONObject

class RaiDLSTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_usdButton)

    override val payload: Any
        get() = RaiDlsPresentationModel(this)

    override val title: String? = null

    /**
     * Passed through as raw text; nothing here parses or checks it as a date.
     */
    override val description: String?
        get() = data?.optString("DUE_DATE_MINUS_7")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    fun getReviewGuid(): String? {
        return data?.optString("REVIEW_GUID")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is RaiDLSTask) return false

        val raiDLSTask = o as RaiDLSTask?

        val reviewIdEquals = TextUtils.equals(getReviewGuid(), raiDLSTask!!.getReviewGuid())
        return reviewIdEquals && idsEqual(raiDLSTask)

    }

    /**
     * Uses the same REVIEW_GUID accessor as equals, so two tasks that pass that check also agree
     * on this field's share of the hash.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getReviewGuid())
        return result
    }
}
