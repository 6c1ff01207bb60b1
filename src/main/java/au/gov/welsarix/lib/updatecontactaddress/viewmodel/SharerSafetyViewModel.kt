/*
 * Drives a sharer-safety question made of an option list plus cancel and next buttons, all bound
 * from the engine's sharerSafetyViewModel. Button maps update the buttons at once inside the
 * setter, while the option list is bound later on the main thread. User actions return to the
 * "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class SharerSafetyViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSafetyViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSafetyViewModel.sharerSafetyInput")
    var jsListOptions: Map<String, Any?>? = null
        set(value) {
            value ?: return
            // The bind is queued on the main dispatcher, so it runs after this setter returns.
            // Each method and binding pair it reports is forwarded unchanged.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { method, binding ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, binding)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSafetyViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }
}
