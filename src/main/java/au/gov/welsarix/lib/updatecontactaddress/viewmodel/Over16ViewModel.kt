/*
 * Connects a single option-list question to the JS engine's view model in the
 * dhs-update-contact-address context. Every annotated property receives a map from the engine. A
 * non-null map is handed to the matching inherited control together with a callback that
 * dispatches JS methods back. The cancel and next buttons are updated on the calling thread, while
 * the list options are bound on the main thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Setters forward the values bound from the JS engine to the question's controls.
class Over16ViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationOver16ViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) {
            // Returning on null skips the update and leaves the cancel button unchanged.
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationOver16ViewModel.over16Input")
    var jsListOptions: MutableMap<String, Any>? = null
        set(value) {
            value ?: return

            // The bind is queued on the main dispatcher, so it finishes after this setter returns;
            // each user choice reaches the engine as the JS method plus its new value.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationOver16ViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
