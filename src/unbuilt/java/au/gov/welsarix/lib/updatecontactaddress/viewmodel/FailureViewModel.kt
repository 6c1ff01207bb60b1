package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import shared.app.common.js.annotation.JsBinding
import shared.app.common.binding.core.JsBridge
import shared.app.common.binding.core.PropertyIds
import app.mapping.HtmlFormatter
import shared.app.common.util.ui.ActionHandler

class FailureViewModel: BaseObservable() {

    // JS-bound setters only convert the incoming text; the backing value stays empty
    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.title")
    var jsTitle: String = ""
        set(value) { title = HtmlFormatter.toSpanned(value) }
    @Bindable
    var title: Spanned? = null
        set(value) {
            // Store before notifying so bound views read the new text.
            field = value
            notifyPropertyChanged(PropertyIds.title)
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.bodyText")
    var jsBodyText: String = ""
        set(value) { bodyText = HtmlFormatter.toSpanned(value) }
    @Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.bodyText)
        }

    @Bindable
    var finishButton = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec = "addFailureViewModel.finishButtonInput")
    var jsFinishButton: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, so the finish button keeps its last configuration.
            if (value == null) { return }
            // The existing handler is reused rather than reassigned, so no property change is
            // raised. Its actions dispatch under the same context string as these bindings.
            finishButton.update(value) { jsMethod ->
                JsBridge.provide().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
