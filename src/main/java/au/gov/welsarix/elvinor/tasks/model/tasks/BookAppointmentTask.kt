/*
 * Models a read-only task for booking an appointment, exposing a description, an SOA GUID and a
 * claim id from its data to BookAppointmentPresentationModel. Its overridden description is the
 * due date, while the DESCRIPTION text is read separately through description2. Equality needs the
 * ids and all three data fields to match, and the hash folds in the same four values.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.BookAppointmentPresentationModel

import org.json.JSONObject

class BookAppointmentTask : DHSTask {
    /**
     * Kept apart from the overridden description, which returns DUE_DATE rather than this
     * DESCRIPTION field.
     */
    val description2: String? get() = data?.optString("DESCRIPTION")
    val soaGuid: String? get() = data?.optString("SOA_GUID")
    val claimId: String? get() = data?.optString("CLAIM_ID")
    constructor() : this(null, null, null)

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override val typeName: String
        get() =  getString(StringResources.tasks_usdButton)

    override val isValid: Boolean = false

    override val isComplete: Boolean = false

    override val isReadOnly: Boolean = true

    override val label: String? = null

    override val payload: Any get() {
        return BookAppointmentPresentationModel(this)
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
        if (other !is BookAppointmentTask) {
            return false
        }
        val m = other
        return (idsEqual(other)
                && TextUtils.equals(description2, m.description2)
                && TextUtils.equals(soaGuid, m.soaGuid)
                && TextUtils.equals(claimId, m.claimId))
    }


    override fun hashCode(): Int {
        // With hashOf(id) equal to 1 and the other three equal to 0, the hash is
        // ((1*31+0)*31+0)*31+0 = 29791.
        return ((hashOf(id) * 31 + hashOf(description2)) * 31 + hashOf(soaGuid)) * 31 + hashOf(claimId)
    }
}
