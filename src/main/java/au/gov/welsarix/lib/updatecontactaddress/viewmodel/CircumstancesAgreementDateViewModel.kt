/*
 * Binds the living-circumstances agreement date screen to the JavaScript engine by filling the
 * inherited date, next and cancel models from maps that the engine supplies.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class CircumstancesAgreementDateViewModel(context: Context): DatePickerViewModel(context) {

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesAgreementDateViewModel.livingCircumstancesAgreementDateInput")
    var jsStartDate: Map<String, Any>? = null
        set(value) {
            // Null input is skipped, leaving the date as it was.
            value ?: return
            // Unlike the button callbacks, the date callback also carries the new value, which is
            // passed along with the method name so the engine receives the picked date.
            date.bindDate(value) { jsMethod, newValue ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesAgreementDateViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            // Button presses dispatch only a method name, with no value.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesAgreementDateViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
