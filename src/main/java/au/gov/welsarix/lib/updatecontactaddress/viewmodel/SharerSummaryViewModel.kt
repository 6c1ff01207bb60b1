/*
 * Holds the state of a sharer summary step, which the JavaScript engine fills in through the
 * JsBinding setters and which sends user actions back to that engine. Each binding in the
 * dhs-update-contact-address context ties a spec path to a setter. List options are bound on the
 * main thread, the address HTML becomes a Spanned that data binding observes, and the add, cancel
 * and next buttons are updated in place. Each update gets a callback that dispatches the named JS
 * method. Null inputs are skipped, so a binding never clears earlier state.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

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

class SharerSummaryViewModel : OptionListQuestionViewModel() {
    @Bindable
    var addButton: ActionHandler = ActionHandler()

    @Bindable
    var address: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSummaryViewModel.sharerListInput")
    var jsStateOptions: Map<String, Any>? = null
        set(value) {
            // The bind call runs on the main dispatcher so that list changes reach bound views on
            // the UI thread. The coroutine lives in GlobalScope and is not tied to any lifecycle.
            value?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    listOptions.bind(value) { jsMethod, newValue ->
                        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
                    }
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSummaryViewModel.address")
    var jsAddress: String = ""
        set(value) {
            // Converts the HTML from JS and assigns it through address, whose setter raises
            // BR.address.
            address = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSummaryViewModel.addSharerButton")
    var jsAddButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                addButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSummaryViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                cancelButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerSummaryViewModel.nextButtonInput")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                nextButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }
}
