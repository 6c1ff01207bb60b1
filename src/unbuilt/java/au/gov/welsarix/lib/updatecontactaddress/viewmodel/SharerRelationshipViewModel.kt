package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import shared.app.base.js.annotation.JsBinding
import shared.app.base.bridge.js.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerRelationshipViewModel : OptionListQuestionViewModel() {

    @JsBinding("dhs-update-contact-address", "sharerRelationshipViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // Null pushes are ignored; no setter here stores its value, so each property always
            // reads null.
            value ?: return

            cancelButton.update(value) { jsMethod ->
                JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding("dhs-update-contact-address", "sharerRelationshipViewModel.sharerRelationshipInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Option updates are posted to the main thread, so listOptions changes after this
            // setter returns, unlike the button updates, which run on the caller's thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.updateOptions(value) { jsMethod, data ->
                    JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding("dhs-update-contact-address", "sharerRelationshipViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return

            nextButton.update(value) { jsMethod ->
                JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
