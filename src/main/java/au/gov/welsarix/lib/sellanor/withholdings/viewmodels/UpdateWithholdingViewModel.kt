/*
 * Holds the state of a form for updating a withholding percentage and keeps it in step with a JS
 * layer. Each JsBinding property receives values pushed from JS, drops nulls and, on the main
 * thread, writes or rebinds the matching bindable property. The switch and date models get
 * callbacks that send user changes back through the JS bridge, using the method name each model
 * supplies. Bindable setters call notifyPropertyChanged so that bound layouts refresh.
 */
package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import shared.mobile.core.feature.base.BindingIds
import shared.mobile.core.feature.base.services.JsBridgeHolder
import shared.mobile.core.ui.inputs.AmountInputModel
import shared.mobile.core.ui.inputs.DateInputModel
import shared.mobile.core.ui.inputs.SelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The context is used only to build the two DateInputModel instances.
 */
class UpdateWithholdingViewModel(context: Context) : BaseObservable() {

    @get:Bindable
    var showEndDate: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.showEndDate)
        }
    /**
     * There is no custom setter, so replacing this object would not notify bindings; it is instead
     * changed in place by bindSwitch.
     */
    @get:Bindable
    var ongoing = SelectionState()
    @get:Bindable
    var previousPercent = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.previousPercent)
        }
    @get:Bindable
    var newPercent = AmountInputModel(2)
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.newPercent)
        }
    @get:Bindable
    var startDate = DateInputModel(context)
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.startDate)
        }
    @get:Bindable
    var endDate = DateInputModel(context)
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.endDate)
        }

    // Values pushed from the JS side are not stored; they are applied to the bindable state on the main thread.
    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.currentPercentage"
    )
    var jsPercent: String? = null
        set(value) {
            // A null push is ignored, so JS cannot reset previousPercent; the last value stays.
            if (value == null) return
            // The write is deferred, so this setter returns before the UI changes; the
            // previousPercent setter then notifies on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                previousPercent = value
            }
        }

    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.newWithholdingPercent"
    )
    var jsNewPercent: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // update changes the existing model in place, so the newPercent setter never runs.
                newPercent.update(value)
                // This explicit notify is therefore the only thing that refreshes newPercent
                // bindings.
                notifyPropertyChanged(BindingIds.newPercent)
            }
        }

    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.ongoingSwitch"
    )
    var jsConfirmInput: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // The callback forwards the method name and checked state to the current bridge
                // under the same context, so a toggle goes back to JS.
                ongoing.bindSwitch(value) { jsMethod, isChecked ->
                    JsBridgeHolder.shared.current().dispatchAction("dhs-ccs-withholdings", jsMethod, isChecked)
                }
            }
        }

    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.startDate"
    )
    var jsStartDate: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // The date model's callback sends the chosen start date back to JS, as the switch
                // callback does.
                startDate.bindDate(value) { jsMethod, newStartDate ->
                    JsBridgeHolder.shared.current().dispatchAction("dhs-ccs-withholdings", jsMethod, newStartDate)
                }
            }
        }

    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.endDate"
    )
    var jsEndDate: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // This mirrors the start date, but for endDate.
                endDate.bindDate(value) { jsMethod, newEndDate ->
                    JsBridgeHolder.shared.current().dispatchAction("dhs-ccs-withholdings", jsMethod, newEndDate)
                }
            }
        }

    @JsBinding(
        context = "dhs-ccs-withholdings",
        spec = "update.showEndDate"
    )
    var jsShowEndDate: Boolean? = false
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // Setting showEndDate through its setter notifies the layout, which can then show
                // or hide the end date input.
                showEndDate = value
            }
        }
}
