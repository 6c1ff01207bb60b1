/*
 * Represents a claim task whose fields come from the JSON data on each read, with the claim due
 * date used as the description and a localized sentence built around the benefit type. For the
 * task list it is read-only, invalid and incomplete, supplies a ClaimCcmTaskPresentationModel as
 * payload, and re-posts a sticky start event on reset. Identity rests on the inherited id plus
 * CLAIM_ID.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimCcmTaskPresentationModel
import org.json.JSONObject

class ClaimCcmTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    val claimId: String?
        get() = data?.optString("CLAIM_ID")

    val benefitType: String?
        get() = data?.optString("BENEFIT_TYPE")

    override val leftButtonText: String?
        get() = null

    override val description: String?
        get() = data?.optString("CLAIM_DUE_DATE")

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    val formattedDescription: String
        get() {
            // The resource text serves as the format pattern, and benefitType is its single
            // argument.
            val text = getString(StringResources.tasks_claimDLSDescription)
            return String.format(text, benefitType)
        }

    override val isReadOnly: Boolean
        get() = true

    override val payload: Any
        get() = ClaimCcmTaskPresentationModel(this)

    override val isValid: Boolean
        get() = false

    override val isComplete: Boolean
        get() = false

    companion object {
        /**
         * The formatter held as DateFormatHolder.SDF_YYYY_MM_DD, shared by every instance through
         * the companion object.
         */
        val dateFormat = DateFormatHolder.SDF_YYYY_MM_DD
    }

    constructor() : this(null, null, null)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ClaimCcmTask -> !(
                            !TextUtils.equals(claimId, other.claimId)) && idsEqual(other)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(claimId)
        return result
    }

}
