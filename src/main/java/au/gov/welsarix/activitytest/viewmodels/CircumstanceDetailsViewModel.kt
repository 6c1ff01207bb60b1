/*
 * Holds the name and the start and end dates shown for one circumstance, filled from the script
 * module's stateVm values. Each JsBinding setter ignores null, then does its work on the main
 * dispatcher. The date setters bind the incoming map into a DateInputModel, whose callback sends
 * edits back to the script as actions.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.activitytest.BR
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.support.input.DateInputModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircumstanceDetailsViewModel(context: Context) : BaseObservable() {
    @Bindable
    var circumstanceName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.circumstanceName)
        }

    @Bindable
    val startDate = DateInputModel(context)

    @Bindable
    val endDate = DateInputModel(context)


    @JsBinding(context = "dhs-activity-test", spec = "stateVm.endDate")
    var endDateJsData: Map<String, Any>? = null
        set(m) {
            if (m == null) return
            // The bind and the notification run later on the main thread, not inside the setter.
            GlobalScope.launch(Dispatchers.Main) {
                endDate.bind(m) { jsMethod, newEndDate -> JsEngineHolder.bridge().dispatchAction("dhs-activity-test", jsMethod, newEndDate) }
                // endDate is a fixed instance, so bindings must be told explicitly that its
                // contents changed.
                notifyPropertyChanged(BR.endDate)
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.circumstanceName")
    var jsCircumstanceName: String? = null
        set(s) {
            if (s == null) return
            GlobalScope.launch(Dispatchers.Main) {
                circumstanceName = s
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "stateVm.startDate")
    var startDateJsData: Map<String, Any>? = null
        set(m) {
            if (m == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // Edits made through the model come back as a method name and a value, which are
                // dispatched unchanged to the script.
                startDate.bind(m) { jsMethod, newStartDate -> JsEngineHolder.bridge().dispatchAction("dhs-activity-test", jsMethod, newStartDate) }
                notifyPropertyChanged(BR.startDate)
            }
        }
}
