/*
 * Binds a date-picker screen's cancel button, next button and start date to values pushed from the
 * JavaScript engine under the "dhs-update-contact-address" context. Each setter forwards a
 * non-null map to a model inherited from DatePickerViewModel. With it goes a callback that
 * dispatches the named JS method back to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge

class AccommodationStartDateViewModel(context: Context) : DatePickerViewModel(context) {
  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "accommodationStartDateViewModel.cancelButtonInput")
  var jsCancelButton: Map<String, Any>? = null
    set(value) = when (value) {
      // A null map is ignored, so the current button state is left as it was.
      null -> {}
      else -> cancelButton.update(value) { jsMethod ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "accommodationStartDateViewModel.nextButtonInput"
  )
  var jsNextButton: Map<String, Any>? = null
    set(value) = when (value) {
      null -> {}
      else -> nextButton.update(value) { jsMethod ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
      }
    }

  @Suppress("unused")
  @field:JsBinding(
    context = "dhs-update-contact-address",
    spec = "accommodationStartDateViewModel.accommodationStartDateInput"
  )
  /**
   * Unlike the buttons, the date callback also sends the newly picked value to the engine as a
   * second argument.
   */
  var jsStartDate: Map<String, Any>? = null
    set(value) = when (value) {
      null -> {}
      else -> date.bindDate(value) { jsMethod, newValue ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
      }
    }
}
