/*
 * Ties a bottom-sheet rent type list question and its Next and Cancel buttons to the JavaScript
 * engine in the dhs-update-contact-address context. Each @JsBinding setter skips null maps.
 * Otherwise it passes the map to listOptions, cancelButton or nextButton, all inherited from
 * BottomSheetListDialogQuestionViewModel. It also supplies a callback that dispatches the chosen
 * method, and any value, back to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RentTypeViewModel(context: Context) : BottomSheetListDialogQuestionViewModel(context) {


    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTypeViewModel.rentTypeInput"
    )
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            // Binding runs in a coroutine on the main dispatcher, so the setter returns before the
            // list is bound. The bind itself runs on the UI thread, whichever thread set the
            // value.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value, { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                })
            }
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTypeViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            cancelButton.update(value, { jsMethod -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod) })
        }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "rentTypeViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }
            nextButton.update(value, { jsMethod -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod) })
        }

}
