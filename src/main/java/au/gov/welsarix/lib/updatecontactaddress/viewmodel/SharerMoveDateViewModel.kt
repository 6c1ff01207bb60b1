/*
 * Extends the date picker model for the sharer move-in date step, wiring its inherited date field
 * and its cancel and next buttons to engine input maps. Each non-null map is bound synchronously
 * on the calling thread. User actions come back through callbacks that dispatch the named JS
 * method to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class SharerMoveDateViewModel(context: Context) : DatePickerViewModel(context) {

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerAddMoveInDateViewModel.sharerMoveInDateInput")
    var jsStartDate: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            // Date edits forward both the method name and the new value as strings, while a null
            // map skips binding entirely.
            date.bindDate(value) { jsMethod: String, newValue: String ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
            }
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerAddMoveInDateViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerAddMoveInDateViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
