/*
 * Connects an option-list question view model to a JavaScript engine. Three properties marked with
 * @JsBinding take maps under the homeOwnerIncomeViewModel spec, and each setter passes its map to
 * an inherited next button, cancel button or option list. Callbacks from those members go back to
 * the engine through JsBridge under the dhs-update-contact-address context. Button maps are
 * applied on the thread that calls the setter, while the option list is bound inside a coroutine
 * on the main dispatcher.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IncomeViewModel : OptionListQuestionViewModel() {

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerIncomeViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the button, not stored.
            value ?: return

            // The lambda forwards whatever the button hands it to the engine under the same
            // context that the binding uses.
            nextButton.update(value) {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it)
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerIncomeViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the button, not stored.
            value ?: return

            cancelButton.update(value) {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it)
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerIncomeViewModel.homeIncomeInput"
    )
    var jsListOptions: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the option list, not stored.
            value ?: return
            // The launch returns at once, and the bind call runs later on the main thread, so the
            // option list is not touched on the setter's thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { method, params ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, params)
                }
            }
        }
}
