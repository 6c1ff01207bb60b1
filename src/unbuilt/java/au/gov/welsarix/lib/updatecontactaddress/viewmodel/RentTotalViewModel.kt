package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import core.app.base.binding.annotation.JsBinding
import core.app.base.library.common.BR
import core.app.base.library.common.JsEngineProvider
import core.app.base.ui.input.AmountInputModel
import core.app.base.ui.input.RentFrequencyInputModel

/**
 * Native side of the rent total screen. Each js property receives state pushed from the JS spec
 * named in its binding.
 */
class RentTotalViewModel(context: Context) : NextCancelButtonsViewModel() {

    @Bindable
    var rentFrequency = RentFrequencyInputModel(context)

    @Bindable
    var rentTotal = AmountInputModel(format = "dollarsAndCents")

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.rentTotalFrequencyInput"
    )
    var jsRentFrequencyInout: Map<String, Any>? = null
        set(value) {
            // A null push keeps the current input state unchanged.
            if (value == null) return
            // Actions the frequency input raises are sent back to the same JS context that pushed
            // this state.
            rentFrequency.updateFrequency(value, { jsMethod, entry ->
                JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
            })
            // Tells the binding layer to re-read rentFrequency, since the model was changed in
            // place rather than replaced.
            notifyPropertyChanged(BR.rentFrequency)
        }

    /**
     * Forwards an edit-finished action and its entry text to the JS context.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTotalViewModel.rentTotalInput"
    )
    var jsRentTotalInout: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            rentTotal.updateAmount(value, { jsMethod, entry ->
                JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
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
                JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod)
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
                JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod)
            })
        }
}
