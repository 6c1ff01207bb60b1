/*
 * Models a task that is never complete and always valid. Its payload is a FieEnrPresentationModel,
 * its type name comes from a string resource, and reset restarts it by posting a StartTaskEvent.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FieEnrPresentationModel
import org.json.JSONObject

class FieEnrTask : DHSTask {

    private val updateTitle = "Update"
    override val leftButtonText: Nothing? = null
    private var isMandatory = false

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    /**
     * Returns leftButtonText, which is declared null, so this task has no title.
     */
    override val title get() = leftButtonText

    override val isComplete: Boolean get() {
        return false
    }

    /**
     * Mirrors isMandatory, which is initialised to false.
     */
    override val isReadOnly: Boolean get() {
        return isMandatory
    }

    override val isValid: Boolean get() {
        return true
    }

    override val typeName: String get() = getString(StringResources.bm_task_start)

    override val payload: Any get() = FieEnrPresentationModel(this)

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }
}
