/*
 * Builds the activity details screen by inflating its layout into itself and handing the view
 * model to the layout's binding. Edits to the hours field go through the model's hoursWorked,
 * which passes a JS method name and the new value to the JS engine as an action. The start and end
 * date fields are bound to the model's startDate and endDate.
 */
package au.gov.welsarix.activitytest.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.activitytest.ActivityTestActivity
import au.gov.welsarix.activitytest.viewmodels.ActivityDetailsViewModel
import au.gov.welsarix.activitytest.ActivityTestIds
import au.gov.welsarix.activitytest.BindingIds
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.activitytest.ViewIds
import common.app.lib.main.view.ModelView
import common.app.lib.ui.binding.bindText

@SuppressLint("ViewConstructor")
class ActivityDetails(context: ActivityTestActivity) :
    ModelView<ActivityDetailsViewModel>(
        context,
        ActivityDetailsViewModel(context)
    ) {

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view, and the
        // fields below are looked up under binding.root.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            ActivityTestIds.activity_details, this, true
        ).also {
            it.setVariable(BindingIds.VM, model)
        }
        val numberHoursWorkedView = binding.root.findViewById<EditText>(ViewIds.number_hours_worked)
        // Edits to the hours field are forwarded to the JS engine
        model.hoursWorked.attachEditText(numberHoursWorkedView) { jsMethod, newValue ->
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", jsMethod, newValue)
        }
        // The date fields use a plain text binding rather than the JS engine dispatch used for
        // hours.
        val startDateView = binding.root.findViewById<EditText>(ViewIds.tiet_start_date)
        startDateView.bindText(model.startDate)
        val endDateView = binding.root.findViewById<EditText>(ViewIds.tiet_end_date)
        endDateView.bindText(model.endDate)
    }
}
