/*
 * Backs the receipt screen. The script binds a title, body text and finish button, and each is
 * wrapped or copied into a bindable property that notifies the layout. The title shows Receipt
 * until the script supplies one.
 */
package au.gov.welsarix.lib.requestforinformation.viewmodels

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.modules.lib.rfi.AppHost
import app.core.base.ui.common.BR
import app.core.base.util.observables.ButtonObservable

class ReceiptViewModel : BaseObservable() {

    @Suppress("unused")
    @get:Bindable
    var title: Spanned? = SpannableString("Receipt")
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @Suppress("unused")
    @get:Bindable
    var bodyText: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bodyText)
        }

    @Suppress("unused")
    @get:Bindable
    var finishButton: ButtonObservable = ButtonObservable()

    //region JS Bindings

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "titleString")
    var jsTitleText: String = ""
        set(value) {
            // Only the wrapped title is kept; the value is turned into a SpannableString so the
            // layout receives a Spanned.
            title = SpannableString(value)
        }

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "receiptText")
    var jsBodyText: String = ""
        set(value) {
            bodyText = SpannableString(value)
        }

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "finishButton")
    var jsFinishButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return

            // onTapped must be a string; a missing one throws before the button is touched.
            val onTapped = value["onTapped"] as String

            finishButton.update(value)
            // The trailing block dispatches the script's onTapped action in the
            // request-for-information context, so a tap on finish runs the script handler.
            finishButton.update(value) {
                AppHost.dispatcher().dispatchAction("dhs-request-for-information", onTapped)
            }
        }

    //endregion
}
