/*
 * Models a valid, read-only task that is never complete, whose payload is a
 * CcsCtaTaskPresentationModel built without the task, so the model takes nothing from this task's
 * data. Resetting posts a StartTaskEvent, and identity rests on idsEqual alone.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum

import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.CcsCtaTaskPresentationModel

import org.json.JSONObject

class CcsCtaTask : DHSTask {

    /**
     * Lets the task be built with null id, type and data.
     */
    constructor() : this(null, null, null)

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    override val typeName: String
        get() =  getString(StringResources.bm_task_start)

    override val isValid: Boolean = true

    override val isComplete: Boolean = false

    override val isReadOnly: Boolean = true

    override val label: String? = null

    override val payload: Any get() {
        return CcsCtaTaskPresentationModel()
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CcsCtaTask) {
            return false
        }

        return idsEqual(other)
    }


    override fun hashCode(): Int {
        // Uses only the id, the one value equals inspects, so equal tasks always share a hash.
        return hashOf(id)
    }
}
