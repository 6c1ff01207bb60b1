package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import app.shared.core.features.tasks.StringResources
import app.shared.core.features.tasks.view.payload.FieEnrTaskPayload
import org.json.JSONObject

class FieEnrTask : DHSTask {

    private val title = "Update"
    /**
     * Typed Nothing?, so this can only ever hold null.
     */
    private var leftButtonText: Nothing? = null
    private var isMandatory = false

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    /**
     * Always null, because leftButtonText cannot hold anything else.
     */
    override fun getTitle() = leftButtonText

    override fun isComplete(): Boolean {
        return false
    }

    override fun isReadOnly(): Boolean {
        // isMandatory is never assigned here, so this stays false.
        return isMandatory
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun getTypeName(): String = getString(StringResources.bm_task_start)

    override fun getPayload(): Any = FieEnrTaskPayload(this)

    /**
     * Resetting posts a sticky StartTaskEvent for this task.
     */
    override fun reset() {
        StartTaskEvent(this).postSticky()
    }
}
