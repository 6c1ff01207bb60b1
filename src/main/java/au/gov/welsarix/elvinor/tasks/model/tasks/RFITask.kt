/*
 * Holds a read-only request task whose JSON data supplies a due date as the description and three
 * identifying strings: BENEFIT_TYPE, REVIEW_GUID and REVIEW_ID. payload wraps the task in a new
 * RFIPresentationModel on every read, and reset posts a sticky StartTaskEvent for it. Two RFITask
 * objects are equal only when all three strings match as text and idsEqual holds. hashCode folds
 * the id and the same three strings in that order.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RFIPresentationModel
import org.json.JSONObject

/**
 * The constructor has no default arguments, so each caller passes id, type and data, even when
 * they are null.
 */
class RFITask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_usdButton)

    override val payload: Any
        get() = RFIPresentationModel(this)

    override val title: String? = null

    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    override val isComplete: Boolean = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    /**
     * Each getter reads data on every call rather than caching, and a missing key reads as an
     * empty string that compares equal to another missing one.
     */
    fun getBenefitType(): String? {
        return data?.optString("BENEFIT_TYPE")
    }

    fun getReviewGuid(): String? {
        return data?.optString("REVIEW_GUID")
    }

    fun getReviewId(): String? {
        return data?.optString("REVIEW_ID")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is RFITask) return false

        val rfiTask = o as RFITask?

        val benefitTypeEquals = TextUtils.equals(getBenefitType(), rfiTask!!.getBenefitType())
        val reviewGuidEquals = TextUtils.equals(getReviewGuid(), rfiTask.getReviewGuid())
        val reviewIdEquals = TextUtils.equals(getReviewId(), rfiTask.getReviewId())

        return benefitTypeEquals && reviewGuidEquals && reviewIdEquals && idsEqual(rfiTask)

    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getBenefitType())
        result = 31 * result + hashOf(getReviewGuid())
        // Worked example: per-field hashes 1, 2, 3 and 4 give 31 * 1 + 2 = 33, then 31 * 33 + 3 =
        // 1026, then 31 * 1026 + 4 = 31810.
        result = 31 * result + hashOf(getReviewId())
        return result
    }
}
