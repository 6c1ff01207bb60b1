/*
 * Holds three bindable ConfirmationModel fields, each fed by a matching JsBinding input property.
 * Each setter passes the incoming map to its model's update, along with a callback that dispatches
 * actions back to the script engine under the dhs-ccs-cta context. A null input is ignored, so a
 * model keeps its last state until a non-null map arrives. The models are created once and mutated
 * in place, never replaced.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.jscore.annotations.JsBinding
import shared.mobile.core.ui.inputs.SelectionState as ConfirmationModel

class GnpGrandchildViewModel : BaseObservable() {
    @field:Bindable
    var wantsAssessment: ConfirmationModel = ConfirmationModel()

    @field:Bindable
    var caringOver65Percent: ConfirmationModel = ConfirmationModel()

    @field:Bindable
    var responsibleForDecisions: ConfirmationModel = ConfirmationModel()

    // The input maps are only forwarded to the bound models; the properties themselves are not updated.
    @JsBinding(context = "dhs-ccs-cta", spec = "gnp.grandchildVm.wantsAssessmentInput")
    var wantsAssessmentInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Inside the lambda, value names the callback's second parameter, shadowing the
                // setter argument. The callback forwards that value with the onTapped action name.
                wantsAssessment.update(value) { onTapped, value ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
                // The field reference never changes, so this notification is what makes bound
                // views re-read the mutated model.
                notifyPropertyChanged(BindingIds.WANTS_ASSESSMENT)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "gnp.grandchildVm.caringOver65PercentInput")
    var caringOver65PercentInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Follows the same forwarding as the wants-assessment input, with the model
                // updated in place.
                caringOver65Percent.update(value) { onTapped, value ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "gnp.grandchildVm.responsibleForDecisionsInput")
    var responsibleForDecisionsInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                responsibleForDecisions.update(value) { onTapped, value ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
            }
        }
}
