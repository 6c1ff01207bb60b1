package au.gov.welsarix.ccscalltoaction.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.AppJsBridge
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.inputs.ConfirmationModel
import au.gov.welsarix.widget.inputs.DateInput
import au.gov.welsarix.widget.inputs.SelectInput

class CsdDetailsViewModel(context: Context) : BaseObservable() {
    /**
     * Filled from the JS state at the given path. The widgets below are created once, and their JS
     * state is applied to them through the setters.
     */
    @Bindable @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.fullName")
    var childName: String? = ""

    @Bindable var studyLevel = SelectInput(context)
    @Bindable var startDate = DateInput(context)
    @Bindable var disabled = ConfirmationModel()
    @Bindable var suitableCare = ConfirmationModel()
    @Bindable var leftAlone = ConfirmationModel()

    @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.hasDisabilityBooleanInput")
    var hasDisabilityBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The callback sends the new answer to the JS method named by the widget in the
                // same module.
                disabled.bind(value) { jsMethod: String, z: Boolean ->
                    AppJsBridge.actionBus.getInstance().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.startDateInput")
    var startDateJs: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The date travels back as a String.
                startDate.bind(value) { jsMethod: String, newValue: String ->
                    AppJsBridge.actionBus.getInstance().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }

    @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.suitableCareBooleanInput")
    var suitableCareBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                suitableCare.bind(value) { jsMethod: String, z: Boolean ->
                    AppJsBridge.actionBus.getInstance().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.leftAloneBooleanInput")
    var leftAloneBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                leftAlone.bind(value) { jsMethod: String, z: Boolean ->
                    AppJsBridge.actionBus.getInstance().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(module = "dhs-ccs-cta", path = "csd.stateVm.studyLevelSelectInput")
    var studyLevelSelectInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Unlike the other inputs, this one keeps the map. The selected option goes back
                // to JS as a map.
                field = value
                studyLevel.bind(value) { jsMethod: String, newValue: Map<String, Any> ->
                    AppJsBridge.actionBus.getInstance().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }
}
