/*
 * Connects an option-list question view model to a JavaScript engine. Three properties marked with
 * @JsBinding take maps under the homeOwnerTitleViewModel spec, and each setter passes its map to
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

class HomeTitleViewModel : OptionListQuestionViewModel() {

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerTitleViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the button, not stored.
            value ?: return

            nextButton.update(value) {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it)
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerTitleViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the button, not stored.
            value ?: return

            // The lambda passes the cancel button's single value straight to the engine under the
            // same context as the binding.
            cancelButton.update(value) {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it)
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "homeOwnerTitleViewModel.homeTitleInput"
    )
    var jsListOptions: Map<String, Any>? = null
        get() {
            return field
        }
        set(value) {
            // The value is forwarded to the option list, not stored.
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // Unlike the button callbacks, this one forwards a method name and its params as
                // separate arguments to dispatchAction.
                listOptions.bind(value) { method, params ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, params)
                }
            }
        }
}
