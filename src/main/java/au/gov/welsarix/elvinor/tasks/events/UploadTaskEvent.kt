/*
 * Event that carries only a task id string, not a full task.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event

class UploadTaskEvent(val taskId: String) : Event() {
    companion object {
        private const val TAG = "UploadTaskEvent"
    }

}
