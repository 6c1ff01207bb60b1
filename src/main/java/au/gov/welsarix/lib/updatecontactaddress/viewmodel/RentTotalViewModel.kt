/*
 * Connects a rent amount question, a rent frequency question and Next and Cancel buttons to the
 * JavaScript engine in the dhs-update-contact-address context. Engine state arrives as maps
 * through the @JsBinding setters. Each setter passes its map to the matching input or button model
 * along with a callback. When the user acts, that callback sends the method name, plus the entry
 * for inputs, back through dispatchAction. So data runs from engine to model, and actions run from
 * model to engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import shared.app.base.ui.input.FrequencyInputModel

class RentTotalViewModel(context: Context) : NextCancelButtonsViewModel() {

    @Bindable
    var rentFrequency = FrequencyInputModel(context)

    @Bindable
    var rentTotal = AmountInputModel(format = "dollarsAndCents")

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.rentTotalFrequencyInput"
    )
    var jsRentFrequencyInout: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, so the previous rentFrequency state stays in place.
            if (value == null) return
            rentFrequency.update(value, { jsMethod, entry ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
            })
            // Raised after update so that views bound to rentFrequency redraw with the new state.
            notifyPropertyChanged(BR.rentFrequency)
        }

    /**
     * Sends a finished edit straight to the engine in the same context, without going through an
     * input model.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.rentTotalInput"
    )
    var jsRentTotalInout: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            rentTotal.update(value, { jsMethod, entry ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
            })
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value, { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            })
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value, { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            })
        }
}
