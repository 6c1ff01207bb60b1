/*
 * Takes state pushed by the JavaScript engine for the sharer's age question and hands it to the
 * inherited text field, next button and cancel button. Each @JsBinding property maps a spec path
 * under one context to a setter that updates its control with a callback. Any method name the
 * control raises, plus parameters for the text field, goes back to the engine in the same context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerAgeViewModel : TextFieldViewModelQuestion() {

    // Setters only forward the JS input to the bound views; the value itself is never stored.
    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddAgeViewModel.sharerAgeInput")
    var jsTextField: Map<String, Any?>? = null
        set(jsTextField) {
            jsTextField?.let {
                // The text field update is queued on the main dispatcher, while the button updates
                // run at once on the setter's calling thread.
                GlobalScope.launch(Dispatchers.Main) {
                    textField.update(it){ method, params ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, params)
                    }
                }
            }
        }
    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddAgeViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(jsNextButton) {
            jsNextButton?.let {
                nextButton.update(it){ method ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method)
                }
            }
        }
    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddAgeViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(jsCancelButton) {
            // A null map is ignored, so the cancel button keeps its previous state.
            jsCancelButton?.let {
                cancelButton.update(it){ method ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method)
                }
            }
        }
}
