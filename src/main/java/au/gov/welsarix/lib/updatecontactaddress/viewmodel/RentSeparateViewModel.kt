/*
 * Backs a rent-separate option question built on the inherited option list and the next and cancel
 * buttons. The option list map is bound inside a coroutine on the main dispatcher. The button maps
 * are applied directly on whatever thread calls the setter. Every callback sends its action to the
 * engine under the "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class RentSeparateViewModel : OptionListQuestionViewModel() {

    @JsBinding(context = "dhs-update-contact-address", spec = "rentSeparateViewModel.rentSeparateInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            // A null map is skipped before any coroutine is launched.
            if (value == null) return
            // The option list is updated on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "rentSeparateViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "rentSeparateViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
