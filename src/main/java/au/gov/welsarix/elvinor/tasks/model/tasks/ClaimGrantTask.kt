/*
 * Models a claim grant task built from an id, type, JSON data and a separately supplied guid that
 * is kept privately and used only for comparison. Getters read INFO_TEXT, SOA_GUID and CLAIM_ID
 * from the data on each access. The task is editable, invalid and incomplete, and it resets by
 * posting a sticky start event.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ClaimGrantTaskPresentationModel
import org.json.JSONObject

class ClaimGrantTask constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?, private val guid: String?) : DHSTask(id, type, data) {

    val infoText: String?
        get() = data?.optString("INFO_TEXT")

    val soaGuid: String?
        get() = data?.optString("SOA_GUID")

    /** The granted claim whose notice this task opens (CLAIM_ID). */
    fun grantClaimId(): String? = data?.optString("CLAIM_ID")

    override val leftButtonText: String?
        get() = null

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    override val isReadOnly: Boolean
        get() = false

    override val payload: Any
        get() = ClaimGrantTaskPresentationModel(this)

    override val isValid: Boolean
        get() = false

    override val isComplete: Boolean
        get() = false

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Requires a matching guid, a matching SOA_GUID and idsEqual; hashCode covers only id
            // and soaGuid, a subset of these, so equal tasks still hash alike.
            other is ClaimGrantTask -> !(
                            !TextUtils.equals(guid, other.guid) ||
                            !TextUtils.equals(soaGuid, other.soaGuid)) && idsEqual(other)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(soaGuid)
        return result
    }

}
