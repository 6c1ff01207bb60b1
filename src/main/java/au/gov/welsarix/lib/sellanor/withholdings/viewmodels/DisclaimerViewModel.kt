/*
 * Holds the disclaimer screen's bindable text and acknowledgement selection, which are fed from
 * the dhs-ccs-withholdings script context. New disclaimer content is handled on the main thread:
 * it is split into the full content and a first-line description, then announced to registered
 * listeners and to the data binding. The understanding selection is refreshed from script data and
 * given a callback that sends actions back to the same context.
 */
package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.core.lib.ccs.withholdings.runtime.JsRuntime as JsContextProvider
import app.common.core.lib.module.services.content.ContentUpdates
import shared.mobile.core.ui.inputs.SelectionState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DisclaimerViewModel : BaseObservable() {
    @JsBinding(context = "dhs-ccs-withholdings", spec = "disclaimer.iUnderstand")
    var jsUnderstanding: MutableMap<String, Any>? = null
        set(value) {
            value?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback takes the method name and value given by SelectionState and
                    // dispatches them as an action to the script context.
                    understanding.update(it) { jsMethod, value -> JsContextProvider.getProvider().dispatchAction("dhs-ccs-withholdings", jsMethod, value) }
                }
            }
        }

    /**
     * Filled through addListener; each listener is called, in registration order, every time the
     * content changes.
     */
    private val listeners = mutableListOf<ContentUpdates.Listener>()

    @Bindable
    var description: String = ""

    var content: String = ""

    @Bindable
    var understanding = SelectionState()

    @JsBinding(context = "dhs-ccs-withholdings", spec = "disclaimer.content")
    var jsContent: String = ""
        set(value) {
            // Move to the main dispatcher
            GlobalScope.launch(Dispatchers.Main) {
                content = value
                // For example, content "Title\nBody" gives the description "Title"; text with no
                // newline becomes the whole description, and empty content gives an empty
                // description.
                val newlineIndex = content.indexOf('\n', 0)
                description = if (newlineIndex >= 0) content.substring(0, newlineIndex) else content

                // Listeners run before the binding is told of the change, and each receives the
                // full content under the key content.
                for (listener in listeners) {
                    listener.onUpdate(mapOf("content" to content))
                }

                notifyPropertyChanged(BR.content)
                notifyPropertyChanged(BR.description)
            }
        }

    fun addListener(listener: ContentUpdates.Listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        listeners += listener
    }
}
