/*
 * Specializes ClaimOtherTask by adding benefit name, DLS code and document id, all read from the
 * JSON data. It replaces the parent's payload, button labels and reset, so on reset it posts a
 * sticky start event instead of confirming the selected task. Identity narrows from any DHSTask
 * with the same id to a ClaimDLSTask with the same id and DLS code.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimDLSTaskPresentationModel
import org.json.JSONObject

class ClaimDLSTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : ClaimOtherTask(id, type, data) {

    val benefitName: String?
        get() = data?.optString("BENEFIT_NAME")

    val dlsCode: String?
        get() = data?.optString("DLS_CODE")

    val docId: String?
        get() = data?.optString("DOCID")

    /**
     * Unlike its parent, it shows a left button labelled with the claim_dls_title string.
     */
    override val leftButtonText: String?
        get() = getString(StringResources.claim_dls_title)

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    override val payload: Any
        get() = ClaimDLSTaskPresentationModel(this)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ClaimDLSTask -> !(
                            !TextUtils.equals(dlsCode, other.dlsCode)) && idsEqual(other)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(dlsCode)
        return result
    }

}
