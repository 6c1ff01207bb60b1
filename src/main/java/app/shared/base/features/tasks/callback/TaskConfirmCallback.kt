package app.shared.base.features.tasks.callback

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel

/**
 * Confirms the task selected in the shared task list: asks for it to be removed as actioned.
 */
class TaskConfirmCallback : OnClickListener {
    override fun onClick() {
        val model = TasksPresentationModel.getInstance()
        if (!model.isPositionInvalid()) {
            TaskEvent(model.getTasks()[model.position], true).postSticky()
        }
    }
}
