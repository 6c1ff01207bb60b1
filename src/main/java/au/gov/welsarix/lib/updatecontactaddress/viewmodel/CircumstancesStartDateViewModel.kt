/*
 * Applies values pushed from the JavaScript engine to an inherited date and next and cancel
 * buttons. Each annotated setter ignores null and passes the map to the matching member. It also
 * supplies a callback that calls the engine's dispatchAction in the "dhs-update-contact-address"
 * context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class CircumstancesStartDateViewModel(context: Context) : DatePickerViewModel(context) {
    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesStartDateViewModel.livingCircumstancesStartDateInput")
    var jsStartDate: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Unlike the option list setters, this binds synchronously on whatever thread calls
            // the setter. The callback forwards both the JS method name and the new value.
            date.bindDate(value) { jsMethod, newValue ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesStartDateViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesStartDateViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
