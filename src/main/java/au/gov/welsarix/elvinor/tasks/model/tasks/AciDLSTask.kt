/*
 * Models a read-only task that is never complete, keyed by a review GUID from its data and shown
 * through AciDlsPresentationModel, with its due date as its description. Two tasks are equal only
 * when both their review GUIDs and their ids match, and the hash mixes the same two values.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.AciDlsPresentationModel

import org.json.JSONObject

class AciDLSTask : DHSTask {

    val reviewGuid: String? get() = data?.optString("REVIEW_GUID")
    /**
     * Delegates with null id, type and data, so every data-backed property reads null until data
     * is set.
     */
    constructor() : this(null, null, null)

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override val typeName: String
        get() =  getString(StringResources.tasks_usdButton)

    override val isValid: Boolean = false

    override val isComplete: Boolean = false

    override val isReadOnly: Boolean = true

    override val label: String? = null

    override val payload: Any get() {
        return AciDlsPresentationModel(this)
    }

    override val description: String? get() {
        return data?.optString("DUE_DATE")
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AciDLSTask) {
            return false
        }
        val m = other
        // TextUtils.equals treats two nulls as equal, so two tasks without data match on the GUID
        // and are decided by the id check.
        return (TextUtils.equals(reviewGuid, m.reviewGuid)
                && idsEqual(other))
    }


    override fun hashCode(): Int {
        // As a worked number, if hashOf(id) is 2 and hashOf(reviewGuid) is 5, the hash is 2*31+5 =
        // 67.
        return hashOf(id) * 31 + hashOf(reviewGuid)
    }
}
