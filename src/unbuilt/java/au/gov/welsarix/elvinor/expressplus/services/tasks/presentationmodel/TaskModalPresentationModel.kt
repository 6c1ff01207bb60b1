/*
 * Opens a task's details as a themed modal dialog. showModal wraps the task in a
 * TaskDialogPresentationModel that holds the new dialog, so its buttons can close it. It binds
 * that model to the inflated layout and shows the dialog; showModalFromView does the same using a
 * view's context.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.centrelinkexpressplus.R
import bindingutils.ContextLifecycleResolver
import app.databinding.TaskDetailsBinding
import java.util.Date

class TaskModalPresentationModel( task: DHSTask, systemDate: Date) :
    TaskPresentationModel(task,systemDate){

    fun showModal(context: Context) {
        val dialog = Dialog(context, R.style.Theme_BmDialog)
        val model = TaskDialogPresentationModel(task,systemDate,dialog)
        val binding :TaskDetailsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bm_task_modal, null, false)
        binding.setModel(model)
        // Without a lifecycle owner the binding would not observe the model's LiveData, and
        // visibility values would not update.
        binding.lifecycleOwner = ContextLifecycleResolver.getLifecycleOwner(context)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun showModalFromView(v: View) = with(v) {
        showModal(context)
    }




}
