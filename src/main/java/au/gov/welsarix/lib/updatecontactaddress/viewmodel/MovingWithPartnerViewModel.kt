/*
 * Backs the question asking whether the partner is moving too: an option list with next and cancel
 * buttons from the base class. The engine pushes one map per widget. Each setter applies a
 * non-null map and supplies a callback that dispatches the named method back to the engine in the
 * update-contact-address context. Button updates run on the calling thread, while option-list
 * binding is queued to the main dispatcher.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MovingWithPartnerViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "confirmPartner.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // Null input is skipped and the existing cancel button is kept.
            value?.let {
                cancelButton.update(it) { jsMethod ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }


    @JsBinding(context = "dhs-update-contact-address", spec = "confirmPartner.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                // The button callback passes only the method name, with no state.
                nextButton.update(it) { jsMethod ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "confirmPartner.partnerMovingBooleanInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value?.let {
                // The option list is updated on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    // The list uses bind instead of update, and its callback sends a state value
                    // along with the method.
                    listOptions.bind(it) { jsMethod, state ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, state)
                    }
                }
            }
        }
}
