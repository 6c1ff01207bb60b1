/*
 * Takes state pushed by the JavaScript engine for a shared-accommodation question and hands it to
 * the inherited option list, next button and cancel button. Each @JsBinding property maps a spec
 * path under one context to a setter that passes the incoming map to its control with a callback.
 * Any method name the control raises, plus parameters for the list, is dispatched back to the
 * engine in that same context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharedViewModel : OptionListQuestionViewModel() {

    // Setters only forward the JS input to the bound views; the value itself is never stored.
    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSharedViewModel.sharedAccommodationInput")
    var jsListOptions: Map<String, Any?>? = null
        set(jsListOptions) {
            jsListOptions?.let {
                // The list bind is queued on the main dispatcher, while the button updates below
                // run at once on whichever thread sets them.
                GlobalScope.launch(Dispatchers.Main) {
                    listOptions.bind(it){ method, params ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, params)
                    }
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSharedViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(jsNextButton) {
            jsNextButton?.let {
                nextButton.update(it){ method ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method)
                }
            }
        }
    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSharedViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(jsCancelButton) {
            // A null map is ignored, so the control keeps its previous state.
            jsCancelButton?.let {
                cancelButton.update(it){ method ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method)
                }
            }
        }
}
