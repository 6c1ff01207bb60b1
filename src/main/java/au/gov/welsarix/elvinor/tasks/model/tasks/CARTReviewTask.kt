/*
 * Models a review task that counts as complete and submittable but not valid, with no title or
 * label, shown through CARTReviewTaskPresentationModel. Its description is the ASSESSMENT_DUE_DATE
 * from its data, and its identity is the id plus the REVIEW_ID.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CARTReviewTaskPresentationModel

import org.json.JSONObject

class CARTReviewTask (id: String?, type: TaskTypeEnum?, data: JSONObject?)
    : DHSTask(id, type, data) {

    override val title: String? = null

    override val payload: Any get() {
        return CARTReviewTaskPresentationModel(this)
    }

    override val isValid: Boolean = false

    override val isComplete: Boolean = true

    override val isReadOnly: Boolean = false

    override val canBeSubmitted: Boolean = true

    override val label: String? = null

    override val typeName: String
        get() = getString(StringResources.tasks_Okay)

    /**
     * Read from data, but used by neither equals nor hashCode.
     */
    val status: String? get() = data?.optString("STATUS")

    val reviewId: String? get() = data?.optString("REVIEW_ID")

    /**
     * Does nothing, so unlike the other tasks here it posts no StartTaskEvent on reset.
     */
    override fun reset() {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CARTReviewTask) {
            return false
        }
        // Tasks with null data both have a null review id, which TextUtils counts as equal, so
        // only the id check tells them apart.
        return (TextUtils.equals(reviewId, other.reviewId)
                && idsEqual(other))
    }

    override fun hashCode(): Int {
        return hashOf(id) * 31 + hashOf(reviewId)
    }

    override val description: String? get() {
        return data?.optString("ASSESSMENT_DUE_DATE")
    }
}
