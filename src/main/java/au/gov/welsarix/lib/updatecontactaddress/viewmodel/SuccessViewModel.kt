/*
 * Backs the success screen, where JS supplies a title, body text and finish button and this
 * observable model exposes them to data binding. The title and body arrive as HTML strings and are
 * converted to Spanned. They are then stored through setters that notify their BR ids. The finish
 * button model is updated in place with a callback that dispatches its JS method.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class SuccessViewModel : BaseObservable() {

    @Bindable
    var title: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    /**
     * This class never reassigns the reference; jsFinishButton changes it in place through update.
     */
    @Bindable
    var finishButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec = "addSuccessViewModel.title")
    var jsTitle: String = ""
        set(value) {
            title = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addSuccessViewModel.bodyText")
    var jsBodyText: String = ""
        set(value) {
            bodyText = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addSuccessViewModel.finishButtonInput")
    var jsFinishButton: Map<String, Any>? = null
        set(value) {
            value?.let {
                finishButton.update(value) { jsMethod: String ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }
}
