/*
 * Takes state pushed from the JavaScript engine through JsBinding-annotated properties and applies
 * it to an inherited option list and next and cancel buttons. Each setter skips null maps and
 * hands a non-null map to the matching member. It also passes a callback that sends the named JS
 * method, and any new value, back to the engine's dispatchAction in the
 * "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircumstancesPrimaryTenantViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesLiveWithPrimaryTenantViewModel.livingCircumstancesLiveWithPrimaryTenantInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value ?: return
            // The option list is updated on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                // This runs inside a launched coroutine, so the setter returns before the binding
                // happens, and a button update set just afterwards can take effect first.
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesLiveWithPrimaryTenantViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesLiveWithPrimaryTenantViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
