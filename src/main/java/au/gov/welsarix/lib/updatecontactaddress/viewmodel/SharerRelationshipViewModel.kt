/*
 * Backs a screen that asks how the sharer is related, wiring the inherited cancel button, option
 * list and next button to state bound from the JS engine. Each setter ignores null and passes a
 * callback that dispatches the JS method back in the "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerRelationshipViewModel : OptionListQuestionViewModel() {

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerRelationshipViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return

            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerRelationshipViewModel.sharerRelationshipInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value ?: return
            // The option list is bound on the main dispatcher so its bindable state changes on the
            // UI thread. Its callback forwards the selected data along with the method name.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, data ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerRelationshipViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return

            // This runs on the caller's thread, unlike the list binding, and the button callback
            // sends no data.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
