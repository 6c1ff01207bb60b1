/*
 * Exposes a heading and an end-date input as data-binding observables, both fed from JS engine
 * state under the same context. Non-null values pushed into the JsBinding properties are applied
 * inside main-thread coroutines, which then notify the bound views.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR as BindingIds
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.support.input.DateInputModel
import au.gov.welsarix.activitytest.ActivityTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveActivityViewModel constructor(context : ActivityTestActivity) : BaseObservable() {

    @get:Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }
    @get:Bindable
    val endDate = DateInputModel(context)

    // Values pushed from the JS state are applied on the main thread
    @JsBinding(context = "dhs-activity-test", spec = "stateVm.heading")
    var jsHeading : String? = null
        set(value) {
            // A null push returns early, so the shown heading keeps its previous value.
            if (value == null) {
                return
            }
            GlobalScope.launch(Dispatchers.Main) {
                heading = value
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.endDate")
    var endDateJsData : Map<String, Any?>? = null
        set(value) {
            if (value == null) {
                return
            }
            GlobalScope.launch(Dispatchers.Main) {
                // The callback forwards each method name and new date from the date model to the
                // JS bridge as an action.
                endDate.bind(value) {jsMethod, newEndDate ->
                    JsEngineHolder.bridge()
                        .dispatchAction("dhs-activity-test", jsMethod, newEndDate)
                }
                // The endDate instance itself never changes, so observers are notified explicitly
                // after binding.
                notifyPropertyChanged(BindingIds.endDate)
            }
        }
}
