/*
 * Models a read-only task that is never valid or complete and has no title of its own. Its type
 * label comes from a string resource, and its payload is an UpdateDortaVanPresentationModel built
 * around the task. Calling reset posts a StartTaskEvent, and equality combines a class check with
 * idsEqual.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.UpdateDortaVanPresentationModel

import org.json.JSONObject

class UpdateDortaVanTask : DHSTask {
    override val typeName: String
        get() = getString(R.string.tasks_usdButton)

    /**
     * Each read constructs a new presentation model, so two reads never return the same instance.
     */
    override val payload: Any
        get() = UpdateDortaVanPresentationModel(this)

    override val isValid: Boolean
        get() = false

    override val isComplete: Boolean
        get() = false

    override val isReadOnly: Boolean
        get() = true

    override val title: String?
        get() = null

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override fun reset() {
        // Resetting does not clear any state here; it only posts a StartTaskEvent for this task
        // via postSticky.
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UpdateDortaVanTask) {
            return false
        }
        // Once the class check passes, equality rests entirely on idsEqual, and hashCode uses only
        // id.
        return idsEqual(other)
    }

    override fun hashCode(): Int {
        return hashOf(id)
    }
}
