/*
 * Connects three inputs from the JavaScript engine to a bottom-sheet list question built from a
 * Context: a cancel button, a reason list and a next button. Each setter passes the incoming map
 * to an inherited control, along with a callback that dispatches user actions back to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReasonViewModel(context: Context) : BottomSheetListDialogQuestionViewModel(context) {

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationReasonViewModel.cancelButtonInput")
  var jsCancelButton: Map<String, Any>? = null
    set(value) {
      // Null is ignored, so the button keeps whatever state it last received.
      if (value == null) return
      cancelButton.update(value) { action ->
        JsBridge.getEngine().dispatchAction(
          "dhs-update-contact-address", action
        )
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationReasonViewModel.reasonInput")
  var jsListOptions: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      // Binding is posted to the main dispatcher, so it runs after this setter returns, unlike the
      // button updates.
      GlobalScope.launch(Dispatchers.Main) {
        listOptions.bind(value) { action, data ->
          JsBridge.getEngine().dispatchAction(
            "dhs-update-contact-address", action, data
          )
        }
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationReasonViewModel.nextButtonInput")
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
