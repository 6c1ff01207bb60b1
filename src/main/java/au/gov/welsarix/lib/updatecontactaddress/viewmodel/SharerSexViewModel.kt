/*
 * Drives the step that picks a new sharer's sex, using an option list with cancel and next buttons
 * bound from the engine's sharerAddSexViewModel. Button maps update the inherited buttons
 * synchronously, while the option list is bound asynchronously on the main thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class SharerSexViewModel : OptionListQuestionViewModel() {

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddSexViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddSexViewModel.sharerSexInput")
    var jsListOptions: Map<String, Any?>? = null
        set(value) {
            // A null map is skipped before any coroutine starts. Otherwise the map is captured and
            // bound on the main thread, and every method and binding pair is forwarded to
            // dispatchAction.
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { method, binding ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", method, binding)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddSexViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }
}
