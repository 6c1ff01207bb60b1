/*
 * Marks the task carried by a remove event as actioned and hands it to the view model for
 * updating.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import au.gov.welsarix.elvinor.expressplus.services.tasks.events.RemoveTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.StatusEnum

internal class RemoveTaskHandler(
    private val removeTaskEvent: RemoveTaskEvent,
    private val activity: LandingPageActivity
) {

    suspend fun handle() {
        // apply changes the event's own task object, so the event also shows the new status.
        val task = removeTaskEvent.task.apply { status = StatusEnum.ACTIONED }
        activity.viewModel.updateAndRetrieveTask(task)
    }
}
