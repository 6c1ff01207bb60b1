package app.core.base.feature.tasks.viewmodel

import android.view.View
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TaskItemPresentationModel
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import org.robobinding.itempresentationmodel.ItemContext
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * One row of the task list: the task row model filled with its task, its days until due counted
 * from the session's system date rather than the device clock.
 */
class TaskItemViewModel(task: DHSTask, private val systemDate: Date) : TaskItemPresentationModel() {

    init {
        updateData(task, null)
    }

    override fun computeDaysUntilDue(): Long {
        val due = dueDate ?: return Long.MIN_VALUE
        val today = Calendar.getInstance()
        today.time = systemDate
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        return Math.round((today.timeInMillis - due.time).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /** A tap on the row: the row's place in the shared task list goes with it to the task dialog. */
    fun onItemClicked(view: View) {
        updateData(task, ItemContext(view, TasksPresentationModel.getInstance().getTasks().indexOf(task)))
        onViewTaskClicked()
    }
}
