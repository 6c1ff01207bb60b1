/*
 * Backs the rent, board and lodging amount step of the contact-address update flow, mirroring the
 * plain rent screen with its own specs and models. The JS engine pushes maps into the js* setters,
 * and each setter updates a bindable model or an inherited button in place. The callbacks given to
 * those models route user actions back through JsBridge under the "dhs-update-contact-address"
 * context. The setters ignore null pushes, so the existing state is left untouched.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import shared.app.base.ui.input.FrequencyInputModel

class RentBoardAndLodgingAmountViewModel(context: Context) : NextCancelButtonsViewModel() {
    @Bindable var rentBoardAndLodgingAmount = AmountInputModel(format = "dollarsAndCents")
    /**
     * The Context is used only to build the frequency model.
     */
    @Bindable var rentBoardAndLodgingFrequency = FrequencyInputModel(context)

    // The setters forward the bound input to the models without storing it.
    @JsBinding(context = "dhs-update-contact-address", spec = "rentBoardAndLodgingViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) { value ?: return; cancelButton.update(value) { method -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method) } }

    /**
     * The next and cancel buttons come from the base class, and their callbacks send only a method
     * name.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "rentBoardAndLodgingViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) { value ?: return; nextButton.update(value) { method -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method) } }

    /**
     * The amount model calls back with a method name and a String argument, which is passed on
     * unchanged.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "rentBoardAndLodgingViewModel.rentBoardAndLodgingAmountInput")
    var jsRentBoardAndLodgingAmountInout: MutableMap<String, Any>? = null
        set(value) { value ?: return; rentBoardAndLodgingAmount.update(value) { m: String, arg: String -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", m, arg) } }

    /**
     * The spec string does not follow the property name, so renaming the property leaves the
     * binding key as it is.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "rentBoardAndLodgingViewModel.rentLodgingAmountFrequencyInput")
    var jsRentBoardAndLodgingFrequencyInput: MutableMap<String, Any>? = null
        set(value) {
            value ?: return
            rentBoardAndLodgingFrequency.update(value) { m: String, arg: Map<String, Any> -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", m, arg) }
            // The change notice follows the update so that bound views read the refreshed
            // frequency state; the amount setter sends no such notice.
            notifyPropertyChanged(BR.rentBoardAndLodgingFrequency)
        }

    // Sends the finished entry to the JS method.
    fun editFinished(jsMethod: String, entry: String) {
        // This uses the same engine context as the setters.
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
