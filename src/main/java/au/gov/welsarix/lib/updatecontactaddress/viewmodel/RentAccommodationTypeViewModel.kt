/*
 * Connects the engine's rent accommodation type inputs to a bottom-sheet list question. The cancel
 * and next buttons are updated at once, and the options list is bound in a coroutine. Every
 * callback sends its action to the engine under the update contact address context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RentAccommodationTypeViewModel(context: Context) : BottomSheetListDialogQuestionViewModel(context) {

  @JsBinding(context = "dhs-update-contact-address", spec = "rentAccommodationTypeViewModel.cancelButtonInput")
  var jsCancelButton: Map<String, Any>? = null
    set(value) {
      // Returning on null leaves the existing cancel button state untouched rather than clearing
      // it.
      if (value == null) return
      cancelButton.update(value) { action ->
        JsBridge.getEngine().dispatchAction(
          "dhs-update-contact-address", action
        )
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "rentAccommodationTypeViewModel.rentAccommodationTypeInput")
  var jsListOptions: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      // The bind runs as a coroutine on the main dispatcher, so the list may not yet reflect this
      // value when the setter returns.
      GlobalScope.launch(Dispatchers.Main) {
        listOptions.bind(value) { action, data ->
          JsBridge.getEngine().dispatchAction(
            "dhs-update-contact-address", action, data
          )
        }
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "rentAccommodationTypeViewModel.nextButtonInput")
  var jsNextButton: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      nextButton.update(value) { action ->
        JsBridge.getEngine().dispatchAction(
          "dhs-update-contact-address", action
        )
      }
    }
}
