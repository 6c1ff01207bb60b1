/*
 * Backs the rent start date question on top of DatePickerViewModel. Its date model takes the
 * script's state map and reports picks back as an action name and new value. The inherited next
 * and cancel buttons are updated the same way, with callbacks that carry only the action name.
 * Each action goes to the engine under the "dhs-update-contact-address" context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class RentStartDateViewModel(context: Context) : DatePickerViewModel(context) {

    @JsBinding(context = "dhs-update-contact-address", spec = "rentStartDateViewModel.rentStartDateInput")
    var jsStartDate: Map<String, Any>? = null
        set(value) {
            // Null input is ignored, so the current date stays as it was.
            if (value == null) return
            date.bindDate(value) { jsMethod, newValue ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
            }
        }


    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentStartDateViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address",
            spec = "rentStartDateViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

}
