/*
 * Connects a site fees option list and its cancel and next buttons to the JavaScript engine. Each
 * JsBinding setter skips null input. Otherwise it binds the list options on the main thread or
 * updates an inherited button model. Either way it passes a callback that dispatches the chosen JS
 * method back in the dhs-update-contact-address context, and list changes also send the new value.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SiteFeesViewModel : OptionListQuestionViewModel() {
    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSiteFeesViewModel.siteFeesInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback gets the JS method name and the selected value and sends both
                    // to the engine, while the button callbacks below send only a method name.
                    listOptions.bind(value) { jsMethod, newValue ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                    }
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSiteFeesViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                cancelButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "accommodationSiteFeesViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                nextButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }
}
