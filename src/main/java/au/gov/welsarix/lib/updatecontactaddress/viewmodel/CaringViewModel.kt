/*
 * Holds the caring-for-someone screen state that the JavaScript engine pushes in through
 * @JsBinding properties in the "dhs-update-contact-address" context. HTML strings become Spanned
 * title and body text. Button maps configure the back, next and cancel buttons, and a list of maps
 * feeds the client adapter. Changes reach the layout through data-binding notifications, and
 * button callbacks send a method name back to the engine through dispatchAction.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.Bindable
import au.gov.welsarix.lib.updatecontactaddress.adapters.ClientAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.shared.common.modules.contactaddress.BR
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class CaringViewModel : NextCancelButtonsViewModel() {

    @Bindable
    var title: Spanned? = null
        set(value) {
            field = value
            // Notifying after the assignment lets the bound view read the new value; without it
            // the layout keeps showing the old title.
            notifyPropertyChanged(BR.title)
        }

    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    @Bindable
    var backButton = ActionHandler()

    @Bindable
    val clients = ClientAdapter()


    // The js* setters forward incoming values to the bound properties instead of storing them.
    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.title")
    var jsTitle: String = ""
        set(value) {
            title = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.bodyText")
    var jsBodyText: String = ""
        set(value) {
            bodyText = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.backButtonInput")
    var jsSubmitButton: Map<String, Any?>? = null
        set(value) {
            // A null map is ignored, so the back button keeps its previous configuration instead
            // of being reset.
            value ?: return
            // The callback receives a method name and dispatches it in the same context, so
            // pressing the button runs that action in the engine.
            backButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(value) {
            value ?: return
            cancelButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "caringForSomeone.showQuestionBooleanInputs")
    var jsClients: ArrayList<Map<String, Any>>? = null
        set(value) {
            value ?: return
            clients.updateClients(value)
            // The adapter is changed in place and its reference never changes, so this explicit
            // notification is what tells bound views that the client list changed.
            notifyPropertyChanged(BR.clients)
        }
}
