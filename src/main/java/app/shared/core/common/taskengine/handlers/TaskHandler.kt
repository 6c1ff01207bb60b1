package app.shared.core.common.taskengine.handlers

import android.app.Activity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.transitiontojobseeker.events.LaunchTortaRenEvent
import java.util.Date

/**
 * Starts the flow of one task on the screen that hosts the task list. A study review (CART) task
 * opens the study details flow; any other task is handed on as a StartTaskEvent.
 */
class TaskHandler(private var dhsTask: DHSTask, private val systemDate: Date) {

    fun setDhsTask(dhsTask: DHSTask) {
        this.dhsTask = dhsTask
    }

    fun start(activity: Activity) {
        Logger.tag("TaskHandler").debug("start ${dhsTask.type} on ${activity.javaClass.simpleName} at $systemDate")
        if (dhsTask.type == TaskTypeEnum.CART) {
            LaunchTortaRenEvent().postSticky()
        } else {
            StartTaskEvent(dhsTask).post()
        }
    }
}
