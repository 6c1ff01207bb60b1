/*
 * Models a task asking for a child's schooling details and exposes raw JSON fields to
 * ChildSchoolingDetailsPresentationModel. Two lookup styles coexist: the plain getters use
 * optString and return an empty string for a missing key, while the upload ids go through a helper
 * that returns null instead. The task reports itself read-only, invalid and incomplete, shows the
 * due date as its description, and resets by posting a sticky start event.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.ChildSchoolingDetailsPresentationModel
import org.json.JSONObject

class ChildSchoolingDetailsTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    val dlsCode: String?
        get() = data?.optString("DLS_CODE")

    val infoText: String?
        get() = data?.optString("INFO_TEXT")

    val docId: String?
        get() = data?.optString("DOCID")

    val descriptionText: String?
        get() = data?.optString("DESCRIPTION")

    val soaGuid: String?
        get() = data?.optString("SOA_GUID")

    /** The ids the schooling evidence upload names; null where the task doesn't carry them. */
    val childId: String?
        get() = field("CHILD_ID")

    val claimId: String?
        get() = field("CLAIM_ID")

    val careeDetailId: String?
        get() = field("CAREE_DETAIL_ID")

    val activityStatusDate: String?
        get() = field("ACTIVITY_STATUS_DATE")

    /**
     * Returns null when data is null or lacks the key, and otherwise the stored string; for data
     * {"CHILD_ID":"7"}, childId is "7" and claimId is null, whereas dlsCode would be an empty
     * string for the same data.
     */
    private fun field(key: String): String? = data?.takeIf { it.has(key) }?.optString(key)

    override val leftButtonText: String?
        get() = null

    /**
     * The description slot carries DUE_DATE, not the DESCRIPTION key, which descriptionText
     * exposes.
     */
    override val description: String?
        get() = data?.optString("DUE_DATE")

    override val typeName: String
        get() = getString(StringResources.tasks_chldSchDlsButton)

    override val isReadOnly: Boolean
        get() = true

    override val payload: Any
        get() = ChildSchoolingDetailsPresentationModel(this)

    override val isValid: Boolean
        get() = false

    override val isComplete: Boolean
        get() = false

    constructor() : this(null, null, null)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Equal only when the DLS codes match and idsEqual holds, the same two fields hashCode
            // folds.
            other is ChildSchoolingDetailsTask -> !(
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
