/*
 * Wires the engine's inputs for the recently sold home question onto an option list question,
 * which takes no Context. Button maps go straight to update on the calling thread, while the
 * option list is bound later on the main dispatcher. Every callback dispatches under the same
 * context name.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentlySoldViewModel : OptionListQuestionViewModel() {

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationHaveYouRecentlySoldYourHomeViewModel.cancelButtonInput")
  var jsCancelButton: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      cancelButton.update(value) { action ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationHaveYouRecentlySoldYourHomeViewModel.haveYouRecentlySoldYourHomeInput")
  var jsListOptions: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      GlobalScope.launch(Dispatchers.Main) {
        // The list callback forwards both the action and its data to the engine, while the button
        // callbacks send the action alone.
        listOptions.bind(value) { action, data ->
          JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action, data)
        }
      }
    }

  @JsBinding(context = "dhs-update-contact-address", spec = "accommodationHaveYouRecentlySoldYourHomeViewModel.nextButtonInput")
  var jsNextButton: Map<String, Any>? = null
    set(value) {
      if (value == null) return
      nextButton.update(value) { action ->
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
      }
    }
}
