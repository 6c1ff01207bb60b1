/*
 * Backs the free-text 'other reason' question by linking the next button, cancel button and text
 * field from the question base class to values the script engine pushes. Each bound setter merges
 * a non-null map into its widget model. It also gives the widget a callback that sends the chosen
 * method back to the engine in the update-contact-address context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MovingOtherViewModel : TextFieldViewModelQuestion() {

    @JsBinding(context = "dhs-update-contact-address", spec = "movingOtherReasonViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            // Null input leaves the next button unchanged.
            value?.let {
                nextButton.update(it) { jsMethod ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "movingOtherReasonViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // The callback only dispatches the method named by the engine; no local navigation
            // happens here.
            value?.let {
                cancelButton.update(it) { jsMethod ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "movingOtherReasonViewModel.moveOtherReasonInput")
    var jsTextField: Map<String, Any>? = null
        set(value) {
            value?.let {
                // The text field is updated on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    // Unlike the button callbacks, this one forwards a state value with the
                    // method. Because launch returns at once, the update runs after the setter has
                    // finished, in GlobalScope rather than a lifecycle-bound scope.
                    textField.update(it) { jsMethod, state ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, state)
                    }
                }
            }
        }
}
