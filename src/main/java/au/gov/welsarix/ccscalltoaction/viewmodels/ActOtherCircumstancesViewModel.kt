/*
 * Takes the circumstances map and the heading pushed from the dhs-ccs-cta JS context and exposes
 * them to data binding. The circumstances map goes into a MapWidget together with a callback that
 * sends widget actions back to the same context. The heading is stored and announced only when it
 * changes.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BR
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.viewmodels.MapWidget

class ActOtherCircumstancesViewModel : BaseObservable() {

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.circumstances", deep = true)
    var circumstances: Map<String, Any>? = null
        set(value) {
            // Forwarded to the widget only; the backing field keeps its initial value
            if (value != null) {
                // Whatever method name and map the widget raises is dispatched to the JS engine
                // unchanged.
                otherCircumstances.bindJsData(value, { jsMethod, map ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, map)
                })
                notifyPropertyChanged(BR.otherCircumstances)
            }
        }

    @Bindable val otherCircumstances = MapWidget()

    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.heading")
    var heading: String? = null
        set(value) {
            // Null or unchanged headings are ignored, so no redundant change notification fires.
            if (value != null && heading != value) {
                field = value
                notifyPropertyChanged(BR.heading)
            }
        }
}
