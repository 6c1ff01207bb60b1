/*
 * Event carrying a possibly null task list, with a derived list of the tasks that cannot be
 * submitted.
 */
package au.gov.welsarix.elvinor.tasks.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import java.util.ArrayList

class SetTasksEvent(val tasks: List<DHSTask>?) : Event() {

    val displayTasks: List<DHSTask>
        get() {
            // Rebuilt on each read: null gives an empty list, and three tasks with one submittable
            // yield the other two in order.
            val updateRules: MutableList<DHSTask> = ArrayList()
            if (tasks == null)
                return updateRules
            for (updateRule in tasks) {
                if (!updateRule.canBeSubmitted) {
                    updateRules.add(updateRule)
                }
            }
            return updateRules
        }

}
