/*
 * Models a read-only task that is never valid or complete, with the due date from its data as its
 * description and a fresh AacDlsPresentationModel as its payload. Resetting posts a
 * StartTaskEvent, and equality rests on idsEqual alone.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.AacDlsPresentationModel

import org.json.JSONObject

class AacDlsTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    override val typeName: String
        get() = getString(StringResources.tasks_aac_dls_button)

    override val isValid: Boolean = false

    override val isComplete: Boolean = false

    override val isReadOnly: Boolean = true

    override val label: String? = null

    override val payload: Any get() {
        return AacDlsPresentationModel(this)
    }

    override val description: String? get() {
        // optString yields an empty string when DUE_DATE is absent; null comes back only when data
        // itself is null.
        return data?.optString("DUE_DATE")
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AacDlsTask) {
            return false
        }
        return idsEqual(other)
    }


    override fun hashCode(): Int {
        // Hashes only the id, which matches equals because equals checks nothing else.
        return hashOf(id)
    }
}
