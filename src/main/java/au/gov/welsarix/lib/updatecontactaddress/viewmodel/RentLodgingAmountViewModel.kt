/*
 * Keeps the rent or lodging amount screen in step with the script side. Each JS-bound setter
 * passes its incoming map to a bindable input model or an inherited button. It also gives that
 * model a callback that sends user actions to the engine under the "dhs-update-contact-address"
 * context. The amount input uses a dollars-and-cents format, and the frequency model is built from
 * the passed Context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import shared.app.base.ui.input.FrequencyInputModel

class RentLodgingAmountViewModel(context: Context) : NextCancelButtonsViewModel() {

    @Bindable
    var rentLodgingAmount = AmountInputModel(format = "dollarsAndCents")

    @Bindable
    var rentLodgingFrequency = FrequencyInputModel(context)

    // The JS-bound setters only forward the incoming state; the value itself is not stored.
    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentLodgingAmountViewModel.rentLodgingAmountInput")
    var jsRentLodgingAmountInout: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, so the amount model keeps its current state.
            if (value == null) return
            // The model reports edits through this callback as an action name plus an entry value.
            rentLodgingAmount.update(value) { jsMethod, entry ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
            }
        }

    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentLodgingAmountViewModel.rentLodgingAmountFrequencyInput")
    var jsRentLodgingFrequencyInput: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            rentLodgingFrequency.update(value) { jsMethod, entry ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
            }
            // Views bound to rentLodgingFrequency reread it only after its model has taken the new
            // state; the amount setter sends no such notification.
            notifyPropertyChanged(BR.rentLodgingFrequency)
        }


    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentLodgingAmountViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            // Button callbacks pass only the action name, with no entry value.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentLodgingAmountViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }


    /**
     * Sends an action and entry straight to the engine without going through either input model.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
