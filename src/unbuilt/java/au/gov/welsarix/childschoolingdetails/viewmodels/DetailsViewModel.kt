package au.gov.welsarix.childschoolingdetails.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.client.mobile.core.AppServices
import app.client.mobile.js.binding.JsBinding
import app.client.mobile.ui.input.ChoiceInputModel
import app.client.mobile.ui.input.DateInputModel
import app.client.mobile.ui.input.SelectionState

/**
 * Input models are driven by the JS stateVm specs. Each setter passes a non-null spec to its model
 * and routes user actions back.
 */
class DetailsViewModel(context: Context) : BaseObservable() {
    @Bindable
    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.fullName")
    var childName: String? = ""

    @Bindable
    var studyLevel = ChoiceInputModel(context)

    @Bindable
    var startDate = DateInputModel(context)

    @Bindable
    var disabled = SelectionState()

    @Bindable
    var leftAlone = SelectionState()

    @Bindable
    var suitableCare = SelectionState()

    /**
     * The backing field is never written; the value only rebinds startDate. A null update is
     * ignored and keeps the current binding.
     */
    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.startDateInput")
    var startDateJs: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            // Actions raised by the input go to the JS engine under the same context.
            startDate.bindInput(value) { action, args -> AppServices.jsEngine().dispatchAction("dhs-child-schooling", action, args) }
        }

    /**
     * Follows the same pattern as startDateJs, for each SelectionState.
     */
    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.hasDisabilityBooleanInput")
    var hasDisabilityBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            disabled.bindInput(value) { action, args -> AppServices.jsEngine().dispatchAction("dhs-child-schooling", action, args) }
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.leftAloneBooleanInput")
    var leftAloneBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            leftAlone.bindInput(value) { action, args -> AppServices.jsEngine().dispatchAction("dhs-child-schooling", action, args) }
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.suitableCareBooleanInput")
    var suitableCareBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            suitableCare.bindInput(value) { action, args -> AppServices.jsEngine().dispatchAction("dhs-child-schooling", action, args) }
        }

}
