/*
 * Wires an option-list question to the JS engine's view model in the dhs-update-contact-address
 * context. The engine assigns maps to the annotated properties, and non-null maps are passed to
 * inherited controls. Each control gets a callback that dispatches a JS method back to the engine.
 * Button updates run synchronously in the setter, while the list options bind asynchronously on
 * the main thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Setters forward the values bound from the JS engine to the question's controls.
class OwnHomeViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "addDoYouOwnAHomeViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDoYouOwnAHomeViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) {
            // A null assignment does nothing, so the next button keeps its previous configuration.
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDoYouOwnAHomeViewModel.doYouOwnAHomeInput")
    var jsListOptions: MutableMap<String, Any>? = null
        set(value) {
            value ?: return

            // Launched on the main dispatcher, this bind completes after the setter has returned,
            // and its callback forwards both the JS method and the selected value.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

}
