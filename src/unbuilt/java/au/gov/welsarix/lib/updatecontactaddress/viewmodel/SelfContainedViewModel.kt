package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import core.app.base.binding.annotation.JsBinding
import core.app.base.library.common.JsEngineProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelfContainedViewModel : OptionListQuestionViewModel() {

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "accommodationSelfContainedViewModel.selfContainedInput"
    )
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            // A null value leaves the existing options untouched.
            if (value == null) {
                return
            }
            // Updating the options is deferred to the main thread, so listOptions changes only
            // after this setter has returned.
            GlobalScope.launch(Dispatchers.Main) {
                // Option changes are reported back with the chosen value to the same JS context.
                listOptions.updateOptions(value, { jsMethod, newValue ->
                    JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                })
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "accommodationSelfContainedViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            // Buttons dispatch just the method name.
            cancelButton.update(value, { jsMethod -> JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod) })
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "accommodationSelfContainedViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            nextButton.update(value, { jsMethod -> JsEngineProvider.engine().dispatchAction("dhs-update-contact-address", jsMethod) })
        }

}
