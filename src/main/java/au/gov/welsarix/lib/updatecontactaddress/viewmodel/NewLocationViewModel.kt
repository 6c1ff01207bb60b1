/*
 * Drives a moving-to-a-new-location question screen from a JavaScript engine. @JsBinding setters
 * take values for movingToANewLocationViewModel specs: they turn the HTML into a Spanned body
 * text, bind the reason list, and configure the Next and Cancel buttons inherited from
 * NextCancelButtonsViewModel. Actions on these controls are dispatched back to the engine in the
 * dhs-update-contact-address context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewLocationViewModel : OptionListQuestionViewModel() {

    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    @JsBinding(spec = "movingToANewLocationViewModel.bodyText", context = "dhs-update-contact-address")
    var jsBodyText = ""
        set(value) {
            // The converted text goes to bodyText, which notifies bound views; the raw string is
            // not kept here.
            bodyText = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(spec = "movingToANewLocationViewModel.moveReasonInput", context = "dhs-update-contact-address")
    var jsListOptions: Map<String, Any>? = null
        set(value) {
            // A null map leaves the existing list binding unchanged.
            value ?: return
            // The list is bound later on the main thread, while the button setters below update at
            // once on the calling thread.
            GlobalScope.launch(Dispatchers.Main) {
                listOptions.bind(value) { js, json ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js, json)
                }
            }
        }

    @JsBinding(spec = "movingToANewLocationViewModel.nextButtonInput", context = "dhs-update-contact-address")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            // A button press sends only the js action to the engine, whereas a list selection also
            // passes json.
            nextButton.update(value) { js ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js)
            }
        }

    @JsBinding(spec = "movingToANewLocationViewModel.cancelButtonInput", context = "dhs-update-contact-address")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { js ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", js)
            }
        }
}
