/*
 * Connects an address-entry form to a script engine: the engine pushes each field's state as a map
 * into an annotated setter, which hands it to a bindable input model or button. User actions flow
 * back to the engine through dispatchAction under the "dhs-update-contact-address" context.
 * Text-field and state-list updates are posted to the main thread, while button updates run on the
 * setter's own thread.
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

/**
 * listOptions, cancelButton and nextButton are not declared here, so they come from the
 * superclass.
 */
class DomesticAddressViewModel(context: Context) : BottomSheetListDialogQuestionViewModel(context) {

    @Bindable
    val streetInput1 = AmountInputModel()

    @Bindable
    val streetInput2 = AmountInputModel()

    @Bindable
    val suburbInput = AmountInputModel()

    @Bindable
    val postcodeInput = AmountInputModel(2)

    /**
     * Sends the named script method and entry text to the engine in the same context as the
     * bindings, so a view can report a finished edit directly.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }


    // region Js Binding

    // The setters forward incoming values to the bound models; the backing fields are never written.

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.stateOrTerritoryInput")
    var jsStateOptions: Map<String, Any>? = null
        set(value) {
            // A null push is ignored, so the current list stays as it was rather than being
            // cleared.
            if (value == null) return
            // Binding is moved onto the main thread. GlobalScope ties the job to no lifecycle, so
            // it can still run after this view model is gone.
            GlobalScope.launch(Dispatchers.Main) {
                // The callback gets a method name and entry and passes both back to the engine.
                listOptions.bind(value) { jsMethod, entry ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.streetInput1")
    var jsStreetInput1: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // Each text input follows the same path: skip null, then update the model on the
                // main thread with a callback that forwards edits.
                streetInput1.update(value) { jsMethod: String, entry: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.streetInput2")
    var jsStreetInput2: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                streetInput2.update(value) { jsMethod: String, entry: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.suburbInput")
    var jsSuburbInput: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                suburbInput.update(value) { jsMethod: String, entry: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.postcodeInput")
    var jsPostcodeInput: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                postcodeInput.update(value) { jsMethod: String, entry: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            // Unlike the text inputs, the button is updated at once on the calling thread, and its
            // callback forwards only a method name with no entry.
            cancelButton.update(value) { jsMethod: String ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addDomesticAddress.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            nextButton.update(value) { jsMethod: String ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
    // endregion
}
