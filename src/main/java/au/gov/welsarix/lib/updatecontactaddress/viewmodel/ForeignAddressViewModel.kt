/*
 * View model for a foreign-address form with four bound text inputs (two street lines, suburb,
 * postcode) and the inherited cancel button, next button and country list. Values from the JS
 * engine arrive through the @JsBinding setters, which pass them to the matching model with a
 * callback. That callback, like editFinished, sends user actions back through JsBridge under the
 * "dhs-update-contact-address" context. Input and list updates run later on the main dispatcher,
 * while button updates run at once on the calling thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ForeignAddressViewModel constructor(
    context: Context,
) : BottomSheetListDialogQuestionViewModel(context) {

    @Bindable
    val streetInput1 = AmountInputModel()

    @Bindable
    val streetInput2 = AmountInputModel()

    @Bindable
    val suburbInput = AmountInputModel()

    @Bindable
    val postcodeInput = AmountInputModel(2)

    fun editFinished(
        jsMethod: String,
        entry: String,
    ) {
        // Forwards the JS method name and the entered text to the engine unchanged; no local model
        // is touched here.
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }

    // The js* setters push incoming values into the bound models; the backing fields are never written.
    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // A null from JS is ignored, so the model keeps its previous state rather than being
            // cleared.
            value ?: return
            // cancelButton is inherited; its callback sends only the method name, with no value.
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.countrySelectInput")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            value ?: return
            // The setter returns before the list is bound, because the work is posted to the main
            // thread; the coroutine runs in GlobalScope, so it is not tied to this view model's
            // lifetime.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Like the cancel button, this runs synchronously on whatever thread calls the setter.
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.streetInput1")
    var jsStreetInput1: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // The callback sends the method name with the new text, so JS learns of each user
                // edit.
                streetInput1.update(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.streetInput2")
    var jsStreetInput2: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                streetInput2.update(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.postcodeInput")
    var jsPostcodeInput: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // Same flow as the street inputs, but applied to postcodeInput, the only model
                // constructed with an argument.
                postcodeInput.update(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addForeignAddress.suburbInput")
    var jsSuburbInput: Map<String, Any>? = null
        set(value) {
            value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                // Same main-thread update as the other inputs; the suburb edit goes back through
                // the shared context.
                suburbInput.update(value) { jsMethod, newValue ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                }
            }
        }

}
