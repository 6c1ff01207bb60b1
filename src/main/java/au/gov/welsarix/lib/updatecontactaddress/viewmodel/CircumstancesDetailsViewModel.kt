/*
 * Connects the living-circumstances details text question to the JavaScript engine by applying its
 * text field, next and cancel button maps to models inherited from TextFieldViewModelQuestion.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircumstancesDetailsViewModel : TextFieldViewModelQuestion() {

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesDetailsViewModel.livingCircumstancesDetailsInput")
    var jsTextField: Map<String, Any?>? = null
        set(value) {
            // A null map returns before any coroutine is launched, so nothing is queued.
            value ?: return
            // The text field is updated on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                // This update runs later inside the launched coroutine, so the setter returns
                // before the field reflects the new map; edits report the method name and the new
                // text back to the engine.
                textField.update(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesDetailsViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            // Unlike the text field, the button setters run the update directly on the calling
            // thread, with no dispatcher switch.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesDetailsViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
