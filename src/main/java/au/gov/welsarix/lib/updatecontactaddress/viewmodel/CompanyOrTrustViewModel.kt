/*
 * Binds the home owner private company panel to the JavaScript engine. Each annotated property
 * passes its incoming map to an inherited option list or button model, and user actions go back to
 * the engine as dispatched function ids.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Defines the properties required by the layout of the home owner private company panel
 */
class CompanyOrTrustViewModel : OptionListQuestionViewModel() {

    @JsBinding(context = "dhs-update-contact-address", spec = "homeOwnerPrivateCompanyViewModel.homePrivateCompanyInput")
    var jsListOptions: MutableMap<String, Any>? = null
        set(value) {
            // Ignoring null leaves the options from the last push in place.
            if (value == null) return
            // Binding is queued on the main thread, so the options change after the setter has
            // returned.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { fnId, params -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId, params) }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "homeOwnerPrivateCompanyViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) return
            // Runs on the caller's thread, unlike the queued list bind, and skips a null push.
            nextButton.update(value) { fnId -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId) }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "homeOwnerPrivateCompanyViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { fnId -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId) }
        }

}
