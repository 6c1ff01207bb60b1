package au.gov.welsarix.elvinor.tasks.presentationmodel

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.tasks.events.TaskEvent

/**
 * Removes the task selected in the shared task list: asks for it to be marked actioned.
 */
class RemoveTaskClickListener : OnClickListener {
    override fun onClick() {
        val model = TasksPresentationModel.getInstance()
        if (!model.isPositionInvalid()) {
            TaskEvent(model.getTasks()[model.position], true).postSticky()
        }
    }
}
