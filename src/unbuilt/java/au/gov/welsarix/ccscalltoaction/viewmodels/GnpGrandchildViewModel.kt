package au.gov.welsarix.ccscalltoaction.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.ActionBus
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.models.ConfirmationModel

/**
 * Exposes three confirmation models to data binding, each driven by a map pushed in from the
 * JavaScript module.
 */
class GnpGrandchildViewModel : BaseObservable() {
    @field:Bindable
    var wantsAssessment: ConfirmationModel = ConfirmationModel()

    @field:Bindable
    var caringOver65Percent: ConfirmationModel = ConfirmationModel()

    @field:Bindable
    var responsibleForDecisions: ConfirmationModel = ConfirmationModel()

    // The input maps are only forwarded to the bound models; the properties themselves are not updated.
    @JsBinding(module = "dhs-ccs-cta", key = "gnp.grandchildVm.wantsAssessmentInput")
    var wantsAssessmentInput: Map<String, Any>? = null
        set(value) {
            // A null input is ignored, so the model keeps its previous binding.
            if (value != null) {
                // The lambda's own value parameter shadows the setter argument; the dispatched
                // value is the one the model passes back on tap.
                wantsAssessment.bind(value) { onTapped, value ->
                    ActionBus.jsEngine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
                // The model instance never changes, so views learn of the rebind only through this
                // notification.
                notifyPropertyChanged(BindingIds.WANTS_ASSESSMENT)
            }
        }

    @JsBinding(module = "dhs-ccs-cta", key = "gnp.grandchildVm.caringOver65PercentInput")
    var caringOver65PercentInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                caringOver65Percent.bind(value) { onTapped, value ->
                    ActionBus.jsEngine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
            }
        }

    @JsBinding(module = "dhs-ccs-cta", key = "gnp.grandchildVm.responsibleForDecisionsInput")
    var responsibleForDecisionsInput: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                responsibleForDecisions.bind(value) { onTapped, value ->
                    ActionBus.jsEngine().dispatchAction("dhs-ccs-cta", onTapped, value)
                }
            }
        }
}
