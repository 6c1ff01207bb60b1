package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import shared.app.base.js.annotation.JsBinding
import shared.app.base.bridge.js.JsBridge
import shared.app.base.ui.input.AmountInputModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerNameViewModel : NextCancelButtonsViewModel() {

    @Bindable
    val firstName = AmountInputModel()

    @Bindable
    val lastName = AmountInputModel()

    @JsBinding("dhs-update-contact-address", "sharerAddNameViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // A null push is ignored, keeping the current state. The setter never stores into the
            // backing field, so reading these properties always gives null.
            value ?: return

            cancelButton.update(value) { jsMethod ->
                JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding("dhs-update-contact-address", "sharerAddNameViewModel.sharerFirstNameInput")
    var jsFirstName: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Input updates are posted to the main thread, so this setter returns before firstName
            // changes; the button setters instead update on the caller's thread.
            GlobalScope.launch(Dispatchers.Main) {
                firstName.updateInput(value) { jsMethod, data ->
                    JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding("dhs-update-contact-address", "sharerAddNameViewModel.sharerLastNameInput")
    var jsLastName: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                lastName.updateInput(value) { jsMethod, data ->
                    JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding("dhs-update-contact-address", "sharerAddNameViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return

            nextButton.update(value) { jsMethod ->
                JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    /**
     * Forwards the finished entry text to the same script module the bindings use.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getInstance().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
