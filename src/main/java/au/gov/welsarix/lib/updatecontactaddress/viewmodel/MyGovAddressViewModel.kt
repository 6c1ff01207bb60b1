/*
 * Backs an address-confirmation sheet whose content is pushed in by a JavaScript engine. Each
 * @JsBinding property receives the value for a confirmAddress spec in the
 * dhs-update-contact-address context and either converts it or binds it. The results surface
 * through @Bindable fields that notify the data-binding layer. User actions on the option list and
 * the buttons are sent back to the engine under the same context name.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import android.text.Spanned
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyGovAddressViewModel(context: Context) : BottomSheetListDialogQuestionViewModel(context) {

    /**
     * No setter in this class updates this button, unlike nextButton and cancelButton.
     */
    @Bindable
    var addressEditButton = ActionHandler()

    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            // Notifying with the BR id makes bound views re-read the value; address and title
            // follow the same pattern.
            notifyPropertyChanged(BR.bodyText)
        }

    @Bindable
    var address: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
        }

    @Bindable
    var title: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @JsBinding(spec = "confirmAddress.title", context = "dhs-update-contact-address")
    var jsTitle = ""
        set(value) {
            // The HTML is turned into a Spanned and handed to title, whose setter does the
            // notifying; this property's own field is not written.
            title = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(spec = "confirmAddress.bodyText", context = "dhs-update-contact-address")
    var jsBodyText = ""
        set(value) {
            bodyText = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(spec = "confirmAddress.address", context = "dhs-update-contact-address")
    var jsAddress = ""
        set(value) {
            address = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(spec = "confirmAddress.accommodationTypeInput", context = "dhs-update-contact-address")
    var jsStateOptions: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, so the previous binding stays in place.
            value ?: return
            // bind is queued on the main dispatcher, so it runs on the UI thread after this setter
            // returns, whichever thread the engine called from.
            GlobalScope.launch(Dispatchers.Main) {
                // Selections come back as js and json and are dispatched to the engine under the
                // same context as the bindings.
                listOptions.bind(value) { js, json ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js, json)
                }
            }
        }

    @JsBinding(spec = "confirmAddress.nextButtonInput", context = "dhs-update-contact-address")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            // Unlike the list, the button update runs synchronously on the caller's thread, and a
            // press dispatches only the js action.
            nextButton.update(value) { js ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js)
            }
        }

    @JsBinding(spec = "confirmAddress.cancelButtonInput", context = "dhs-update-contact-address")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { js ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js)
            }
        }


}
