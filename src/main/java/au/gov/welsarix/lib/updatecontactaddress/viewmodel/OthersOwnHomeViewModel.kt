/*
 * Links an option-list question to the JS engine's view model in the dhs-update-contact-address
 * context. The engine sets each annotated property with a map. Each non-null map goes to a control
 * inherited from OptionListQuestionViewModel, along with a callback that dispatches a JS method
 * back to the engine. Buttons update on the setter's thread, and the option list binds later on
 * the main thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Setters forward the values bound from the JS engine to the question's controls.
class OthersOwnHomeViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationDoOthersOwnViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) {
            // A null map is ignored, so the button keeps whatever state it last received.
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationDoOthersOwnViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationDoOthersOwnViewModel.doOthersOwnInput")
    var jsListOptions: MutableMap<String, Any>? = null
        set(value) {
            value ?: return

            // Binding runs in a main-thread coroutine, so the setter returns before the list
            // changes; this callback also sends the newly chosen value with the method.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }
}
