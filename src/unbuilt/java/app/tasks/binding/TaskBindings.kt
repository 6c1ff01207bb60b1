package app.tasks.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.utils.ContextLifecycleResolver
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskModalPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Date

/**
 * Binding adapter that fills a ViewGroup with one inflated task_item row per task. Each row is
 * bound to a TaskModalPresentationModel built from the task and the system date. Because
 * requireAll is true, layouts must set both taskData and isisSystemDate for it to apply.
 */
object TaskBindings {

    @JvmStatic
    @BindingAdapter(value = ["taskData", "isisSystemDate"], requireAll = true)
    fun bindTaskData(taskList: ViewGroup, tasks: List<DHSTask>?, isisSystemDate: Date?) {
        val logTag = DhsLogger.tag("TasksBinders")
        logTag.debug("setTaskData tasks:$tasks isisSystemDate:$isisSystemDate")

        // Clearing first makes each rebind replace the rows rather than add more. If the tasks or
        // the date are null, the container stays empty.
        taskList.removeAllViews()
        val inflater = LayoutInflater.from(taskList.context)
        tasks?.let {
            isisSystemDate?.let {
                for (task in tasks) {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        R.layout.task_item,
                        taskList,
                        false
                    )

                    // 307 is the binding variable id of the task item's presentation model
                    binding.setVariable(
                        307,
                        TaskModalPresentationModel(task, isisSystemDate)
                    )
                    // Uses the FragmentActivity behind the context so that LiveData in the row's
                    // bindings is observed.
                    binding.lifecycleOwner = ContextLifecycleResolver.getFragmentActivity(taskList.context)
                    // The row is inflated without attaching and is added here instead.
                    taskList.addView(binding.root)
                    // Applies the bound values right away rather than on the next frame.
                    binding.executePendingBindings()
                }
            }
        }
    }
}
