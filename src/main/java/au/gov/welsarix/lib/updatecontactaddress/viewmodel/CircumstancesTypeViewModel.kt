/*
 * Takes the living circumstances panel state pushed from the JavaScript engine through three
 * annotated properties. It hands each map to the inherited list or button model and wires their
 * callbacks to dispatch actions back into the same engine context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Defines the properties required by the layout of the Living Circumstances type panel
 */
class CircumstancesTypeViewModel(context: Context): BottomSheetListDialogQuestionViewModel(context) {

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesTypeViewModel.livingCircumstancesInput")
    var jsListOptions: MutableMap<String, Any>? = null
        set(value) {
            // A null push returns early, so the existing list bindings stay as they are.
            if (value == null) return
            // The list bind is posted to the main thread and runs after this setter returns, while
            // the button updates below run at once on the calling thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { fnId, params -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId, params) }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesTypeViewModel.nextButtonInput")
    var jsNextButton: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) return
            // Button callbacks send only the function id to the engine. The list callback also
            // forwards its params.
            nextButton.update(value) { fnId -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId) }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "livingCircumstancesTypeViewModel.cancelButtonInput")
    var jsCancelButton: MutableMap<String, Any>? = null
        set(value) {
            if (value == null) return
            cancelButton.update(value) { fnId -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fnId) }
        }
}
