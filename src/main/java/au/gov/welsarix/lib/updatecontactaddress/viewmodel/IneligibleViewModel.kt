/*
 * Holds the title, body text and back button of the ineligible screen, which the script engine
 * fills through the js-prefixed properties. Each js setter converts or merges its incoming value
 * into the matching bindable property, and that property's setter notifies data binding so the
 * layout redraws. Button presses go back to the engine as actions in the update-contact-address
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

class IneligibleViewModel : BaseObservable() {
    @Bindable
    var title: Spanned? = null
        set(value) {
            // Storing first means observers read the new value when they are notified.
            field = value
            notifyPropertyChanged(BR.title)
        }

    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    @Bindable
    var backButton: ActionHandler = ActionHandler()

    /**
     * The engine sends HTML markup, which is parsed into a Spanned for title; the string itself is
     * not kept.
     */
    @JsBinding(context = "dhs-update-contact-address", spec = "ineligibleViewModel.title")
    var jsTitle: String = ""
        set(value) { title = HtmlFormatter.fromHtml(value) }

    @JsBinding(context = "dhs-update-contact-address", spec = "ineligibleViewModel.bodyText")
    var jsBodyText: String = ""
        set(value) { bodyText = HtmlFormatter.fromHtml(value) }

    @JsBinding(context = "dhs-update-contact-address", spec = "ineligibleViewModel.backButtonInput")
    var jsBackButton: Map<String, Any>? = null
        set(value) {
            // A null map is ignored and the current button stays as it is.
            value?.let {
                backButton.update(it) { jsMethod ->
                    JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
                }
            }
        }
}
