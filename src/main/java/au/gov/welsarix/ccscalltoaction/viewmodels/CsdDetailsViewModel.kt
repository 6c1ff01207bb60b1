/*
 * Holds the form state for a child's details screen, fed by JavaScript through JsBinding
 * properties in the dhs-ccs-cta context. Each JS-bound map is handed to a bindable input model
 * (select, date picker or selection state) with a callback that dispatches the named JS method and
 * the user's new value, so edits flow back to the engine. A null map is ignored and leaves its
 * input model unchanged.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import shared.mobile.core.ui.inputs.SelectionState as ConfirmationModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInput
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as SelectInput

class CsdDetailsViewModel(context: Context) : BaseObservable() {
    @Bindable @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.fullName")
    var childName: String? = ""
        set(value) {
            field = value
            // notifyChange refreshes every bound property, not only childName.
            notifyChange()
        }

    @Bindable var studyLevel = SelectInput()
    /**
     * The constructor's context is used only to build this date input model.
     */
    @Bindable var startDate = DateInput(context)
    @Bindable var disabled = ConfirmationModel()
    @Bindable var suitableCare = ConfirmationModel()
    @Bindable var leftAlone = ConfirmationModel()

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.hasDisabilityBooleanInput")
    var hasDisabilityBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The callback passes the JS method name the model supplies along with the chosen
                // Boolean; the same pattern is repeated for suitableCare and leftAlone below.
                disabled.update(value) { jsMethod: String, z: Boolean ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.startDateInput")
    var startDateJs: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The date callback sends the new value as a String.
                startDate.bind(value) { jsMethod: String, newValue: String ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.suitableCareBooleanInput")
    var suitableCareBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                suitableCare.update(value) { jsMethod: String, z: Boolean ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.leftAloneBooleanInput")
    var leftAloneBooleanInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                leftAlone.update(value) { jsMethod: String, z: Boolean ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, z)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.studyLevelSelectInput")
    var studyLevelSelectInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Unlike the other JS-bound setters, this one keeps the map in its backing field
                // before binding; the select callback sends the chosen option as a map.
                field = value
                studyLevel.bind(value) { jsMethod: String, newValue: Map<String, Any?> ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }
}
