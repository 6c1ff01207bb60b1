package au.gov.welsarix.ccscalltoaction.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.AppJsBridge
import au.gov.welsarix.ccscalltoaction.BR
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.viewmodels.EndDateWidget

class ActRemoveActivityViewModel(context: Context) : BaseObservable() {

    @Bindable val endDate = EndDateWidget(context)

    @JsBinding(module = "dhs-ccs-cta", path = "act.stateVm.endDate")
    var startDateJsData: Map<String, Any>? = null
        set(value) {
            // Forwarded to the widget only; the backing field keeps its initial value
            if (value != null) {
                // Dates chosen in the widget are sent to the dhs-ccs-cta module as actions through
                // the JS bridge.
                endDate.bindJsData(value, { jsMethod, newEndDate ->
                    AppJsBridge.jsCore().dispatchAction("dhs-ccs-cta", jsMethod, newEndDate)
                })
                notifyPropertyChanged(BR.endDate)
            }
        }

    @Bindable
    @JsBinding(module = "dhs-ccs-cta", path = "act.stateVm.heading")
    var heading: String? = null
        set(value) {
            // Null updates are ignored, and an unchanged heading raises no change notification.
            if (value != null && heading != value) {
                field = value
                notifyPropertyChanged(BR.heading)
            }
        }
}
