/*
 * Drives an end-date picker and a heading for removing an activity, both fed from the dhs-ccs-cta
 * JS context. The endDate data arrives through startDateJsData and is bound into the picker
 * widget. The picker's changes go back to the engine as actions, and bound views are told to
 * refresh the picker.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BR
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as EndDateWidget

class ActRemoveActivityViewModel(context: Context) : BaseObservable() {

    /**
     * The picker is built from the constructor's Context, so a Context must be supplied.
     */
    @Bindable val endDate = EndDateWidget(context)

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.endDate")
    var startDateJsData: Map<String, Any>? = null
        set(value) {
            // Forwarded to the widget only; the backing field keeps its initial value
            if (value != null) {
                // Each picker change calls back with a method name and the new date, which are
                // dispatched unchanged.
                endDate.bind(value, { jsMethod, newEndDate ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newEndDate)
                })
                notifyPropertyChanged(BR.endDate)
            }
        }

    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.heading")
    var heading: String? = null
        set(value) {
            // Only a non-null heading that differs from the current one is stored and notified.
            if (value != null && heading != value) {
                field = value
                notifyPropertyChanged(BR.heading)
            }
        }
}
