/*
 * Rebuilds a stacked list of open task rows inside an inflated tasks layout that is bound to the
 * shared TasksPresentationModel singleton. The view hooks a refresh callback into that shared
 * model so any model update redraws the list. On attach it installs its own callback and redraws,
 * and on detach it clears the callback only if it is still its own.
 */
package au.gov.welsarix.elvinor.tasks.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel

import app.core.base.feature.tasks.TasksBindingKeys
import app.core.base.feature.tasks.TasksIds
import app.core.base.feature.tasks.databinding.TaskItemBinding
import app.core.base.feature.tasks.databinding.TasksBinding
import app.core.base.feature.tasks.viewmodel.TaskItemViewModel

class TasksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    val model = TasksPresentationModel.getInstance()
    /**
     * Held as one fixed instance so onDetachedFromWindow can compare it by identity with the
     * model's current callback.
     */
    private val updateCallback = { populateTaskList() }

    val view: View

    init {
        // Set at construction so model updates redraw the list before attachment;
        // onAttachedToWindow then swaps in updateCallback.
        model.tasksUpdateCallback = { populateTaskList() }
        val binding = DataBindingUtil.inflate<TasksBinding>(
            LayoutInflater.from(context), TasksBindingKeys.tasks_view, this, true
        )
        binding.setModel(model)
        view = binding.root
        populateTaskList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.tasksUpdateCallback = updateCallback
        populateTaskList()
    }

    override fun onDetachedFromWindow() {
        // Only this view's own callback is dropped; a newer view's stays in place.
        if (model.tasksUpdateCallback === updateCallback) model.tasksUpdateCallback = { }
        super.onDetachedFromWindow()
    }

    fun populateTaskList() {
        val stackedLayout = view.findViewById<LinearLayout>(TasksIds.task_list)
        // Each call rebuilds from scratch, so repeated updates never duplicate rows.
        stackedLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)

        for (model in model.getOpenTasks()) {
            // Separate consecutive task rows with a divider
            if (stackedLayout.childCount > 0) {
                inflater.inflate(TasksBindingKeys.task_divider, stackedLayout)
            }

            val binding = DataBindingUtil.inflate<TaskItemBinding>(
                inflater, TasksBindingKeys.task_item, stackedLayout, true
            )
            // The loop variable shadows the model field, hence this.model for the shared
            // lastSyncDate given to every row.
            binding.setModel(TaskItemViewModel(model, this.model.lastSyncDate))
        }
    }
}
