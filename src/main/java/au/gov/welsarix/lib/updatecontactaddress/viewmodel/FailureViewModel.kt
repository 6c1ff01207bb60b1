/*
 * Holds the title, body text and finish button for a failure screen, filled from a JavaScript
 * engine and observed through Android data binding. The JS-bound properties receive HTML strings
 * or a map, convert them, and assign the bindable properties, whose setters notify bound views.
 * The button model's callback sends the method name it is given back to the engine under the same
 * context.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.shared.common.modules.contactaddress.BR
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class FailureViewModel: BaseObservable() {

    // JS-bound setters only convert the incoming text; the backing value stays empty
    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.title")
    var jsTitle: String = ""
        set(value) { title = HtmlFormatter.fromHtml(value) }
    @Bindable
    var title: Spanned? = null
        set(value) {
            field = value
            // Runs after the field is assigned, so bound views read the new value.
            notifyPropertyChanged(BR.title)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.bodyText")
    var jsBodyText: String = ""
        set(value) { bodyText = HtmlFormatter.fromHtml(value) }
    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    @Bindable
    var finishButton = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.finishButtonInput")
    var jsFinishButton: Map<String, Any>? = null
        set(value) {
            // A null map leaves the current button state as it is.
            if (value == null) { return }
            finishButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
