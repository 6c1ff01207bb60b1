/*
 * Models an estimate-required task with a fixed localized title and no left button, and hands
 * EstimateRequiredPresentationModel to the UI; reset posts a sticky start event.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.EstimateRequiredPresentationModel
import org.json.JSONObject

class EstimateRequieredTask(id: String?, type: TaskTypeEnum?, data: JSONObject?) : DHSTask(id, type, data) {

    /**
     * Initialized once at construction, unlike the getter-based properties, so the title string is
     * resolved when the task is built.
     */
    override val title: String = getString(StringResources.tasks_estimateRequiredTitle)

    override val typeName: String
        get() = getString(StringResources.bm_task_start)

    override val leftButtonText: Nothing? = null

    private var isMandatory = false;

    /**
     * Mirrors the private isMandatory flag, which starts false.
     */
    override val isReadOnly: Boolean
        get() = isMandatory

    override val payload: Any
        get() = EstimateRequiredPresentationModel(this)

    override val isValid: Boolean
        get() = true

    override val isComplete: Boolean
        get() = false


    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

}
