/*
 * Backs a screen that asks for a sharer's first and last name. It takes state that the JS engine
 * pushes through four bound properties and passes it to two text input models and to the inherited
 * cancel and next buttons. Each setter ignores null, hands the map to the matching model's update,
 * and gives it a callback that sends the chosen JS method, plus any data, back as an action in the
 * "dhs-update-contact-address" context. Text inputs are updated on the main dispatcher, while
 * buttons are updated on whichever thread calls the setter.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharerNameViewModel : NextCancelButtonsViewModel() {

    @Bindable
    val firstName = AmountInputModel()

    @Bindable
    val lastName = AmountInputModel()

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddNameViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // A null map returns early, so the button keeps whatever state it had.
            value ?: return

            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddNameViewModel.sharerFirstNameInput")
    var jsFirstName: Map<String, Any>? = null
        set(value) {
            value ?: return
            // The update runs on the main dispatcher so the bindable input changes on the UI
            // thread even if the engine calls this setter from another thread. It runs after the
            // setter returns, not before.
            GlobalScope.launch(Dispatchers.Main) {
                firstName.update(value) { jsMethod, data ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddNameViewModel.sharerLastNameInput")
    var jsLastName: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                lastName.update(value) { jsMethod, data ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, data)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddNameViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return

            // Unlike the name inputs, this runs straight away on the caller's thread, and the
            // callback sends only the method name.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    /**
     * Sends the entered text to the engine under the given method name directly, without going
     * through either input model.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
