/*
 * Holds bindable state for an activity-removal screen, a heading and an end-date picker, filled
 * from JS state through fields annotated with FieldDescription. Each JS setter drops null, stores
 * the value, then updates the bound property in a coroutine on the activity's lifecycle scope.
 * Date changes made in the picker go back to the JS engine through the bridge hub.
 */
package au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestBridge
import kotlinx.coroutines.launch

class RemoveActivityViewModel(private val activityTestActivity: ActivityTestActivity) : BaseObservable() {

    @get:Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(216)
        }

    // Filled from the JS state; null values are ignored.
    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.heading")
    var jsHeading: String? = null
        set(value) {
            if (value == null) return
            field = value
            // lifecycleScope runs on the main thread and cancels the update if the activity is
            // destroyed first.
            activityTestActivity.lifecycleScope.launch {
                heading = value
            }
        }

    @get:Bindable
    val endDate: DatePickerModel = DatePickerModel(activityTestActivity)

    // Filled from the JS state; null values are ignored.
    @field:FieldDescription(context = "dhs-activity-test", spec = "stateVm.endDate")
    var endDateJsData: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            field = value
            activityTestActivity.lifecycleScope.launch {
                // The callback forwards the JS method name and new date to the "dhs-activity-test"
                // context.
                endDate.bindJsData(value) { jsMethod: String, newEndDate: String ->
                    ActivityTestBridge.Hub.getJsEngine().dispatchAction("dhs-activity-test", jsMethod, newEndDate)
                }
                // endDate is a fixed instance, so observers only re-read it after this explicit
                // notification.
                notifyPropertyChanged(172)
            }
        }
}
