/*
 * Backs the rent amount step of the contact-address update flow. The JS engine pushes input maps
 * into the js* properties under their JsBinding specs. Each setter hands its map to a bindable
 * input model, or to a button inherited from NextCancelButtonsViewModel, along with a callback
 * that dispatches user actions back to the engine under the same context. A null push returns
 * early, so the target model keeps its last state.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import shared.app.base.ui.input.FrequencyInputModel

class RentAmountViewModel(context: Context) : NextCancelButtonsViewModel() {
    @Bindable var rentAmount = AmountInputModel(format = "dollarsAndCents")
    /**
     * The Context is used only to build the frequency model; the view model holds no other
     * reference to it.
     */
    @Bindable var rentFrequency = FrequencyInputModel(context)

    // The setters forward the bound input to the models without storing it.
    @JsBinding(context = "dhs-update-contact-address", spec = "rentAmountViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) { value ?: return; cancelButton.update(value) { method -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method) } }

    /**
     * Button callbacks dispatch a method name alone, with no argument.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "rentAmountViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) { value ?: return; nextButton.update(value) { method -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method) } }

    /**
     * The amount model calls back with a method name and a String argument, which is dispatched
     * unchanged.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "rentAmountViewModel.rentAmountInput")
    var jsRentAmountInout: MutableMap<String, Any>? = null
        set(value) { value ?: return; rentAmount.update(value) { m: String, arg: String -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", m, arg) } }

    @JsBinding(context = "dhs-update-contact-address", spec = "rentAmountViewModel.rentAmountFrequencyInput")
    var jsRentFrequencyInput: MutableMap<String, Any>? = null
        set(value) {
            value ?: return
            // The frequency callback carries a Map argument rather than a String.
            rentFrequency.update(value) { m: String, arg: Map<String, Any> -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", m, arg) }
            // Unlike the amount setter, this one raises a change notice after updating, so bound
            // views re-read the frequency model.
            notifyPropertyChanged(BR.rentFrequency)
        }

    // Sends the finished entry to the JS method.
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
