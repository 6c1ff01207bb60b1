/*
 * Keeps the disclaimer state that the JavaScript bridge pushes in, for data binding. Each
 * @JsBinding setter passes its value to a coroutine started with launch(b.a()). For content, that
 * coroutine stores the text, derives the description, tells registered listeners and then raises
 * change notifications. The acknowledgement map is bound onto the confirmation model, whose
 * toggles are dispatched back through AppServices.jsBridge.
 */
package au.gov.welsarix.ccswithholdings.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccswithholdings.AppServices
import au.gov.welsarix.ccswithholdings.BR
import au.gov.welsarix.ccswithholdings.views.ContentListeners
import au.gov.welsarix.jscore.binding.JsBinding
import au.gov.welsarix.widget.model.ConfirmationModel
import kotlinx.coroutines.experimental.a.b
import kotlinx.coroutines.experimental.launch

class DisclaimerViewModel(private val context: Context) : BaseObservable() {
    @get:Bindable
    var description = ""

    var content = ""

    private var listeners: MutableList<ContentListeners.ContentListener> = mutableListOf()

    @get:Bindable
    var understanding =
            ConfirmationModel()

    @JsBinding("dhs-ccs-withholdings", "disclaimer.iUnderstand")
    var jsUnderstanding: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, so the confirmation model keeps its previous binding.
            value?.let {
                launch(b.a()) {

                    understanding.bind(value) { jsMethod: String, checked: Boolean ->
                        AppServices.jsBridge.dispatchAction("dhs-ccs-withholdings", jsMethod, checked)
                    }
                }
            }
        }

    @JsBinding("dhs-ccs-withholdings", "disclaimer.content")
    var jsContent: String = ""
        set(value) {
            launch(b.a()) {
                content = value

                // The description is the first line of the content
                val firstNewLine = content.indexOf('\n')

                // For "Terms\nMore", indexOf gives 5 and description becomes "Terms"; text without
                // a newline is used whole.
                description = if (firstNewLine >= 0) content.substring(0, firstNewLine) else content

                // Listeners run before the binding notifications, and each gets the full text
                // under the "content" key.
                listeners.forEach {
                    it.onContent(mapOf("content" to content))
                }

                notifyPropertyChanged(BR.content)
                notifyPropertyChanged(BR.description)
            }
        }

    fun addListener(listener: ContentListeners.ContentListener) {
        listeners.add(listener)
    }
}
