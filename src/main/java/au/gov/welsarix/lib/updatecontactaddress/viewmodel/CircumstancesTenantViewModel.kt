/*
 * Takes state pushed from the JavaScript engine under the
 * livingCircumstancesPrimaryTenantViewModel specs and applies it to an inherited option list and
 * next and cancel buttons. Null maps are skipped. Each non-null map goes to the matching member
 * with a callback that sends the JS method name, plus the new value for the list, to
 * dispatchAction in the "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircumstancesTenantViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesPrimaryTenantViewModel.livingCircumstancesPrimaryTenantInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value ?: return
            // The option list is updated on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesPrimaryTenantViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Button callbacks send only the method name with no value, and this update runs
            // synchronously on the caller's thread.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesPrimaryTenantViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
