/*
 * Shows a failure screen with a markdown-rendered message and retry and close buttons tied to
 * JavaScript state. The message is rendered once at construction and published through LiveData.
 * One map observer feeds both buttons.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.centrelinkexpressplus.R
import mapping.cast

class FailureViewObservable(
        context: Context,
        viewModel: JsEngineViewModel
) : AbstractBaseObservable(viewModel) {
    private val messageText: MutableLiveData<CharSequence> = MutableLiveData()

    val message: LiveData<CharSequence>
        get() = messageText

    val retryButton = ButtonModel()

    val closeButton = ButtonModel()

    init {
        // postValue delivers the rendered text asynchronously on the main thread, not during
        // construction.
        messageText.postValue(
                DhsMarkdown.render(context, context.getString(R.string.failure_message))
        )
    }

    override fun getObservableIds(): List<String> {
        // Keys are local names and values are state paths. The callback reads each button's map
        // back by its local name, and a null map passes null to both buttons.
        return listOf(observeMap(
                hashMapOf(
                        "retryButton" to "failed.retryButton",
                        "closeButton" to "failed.closeButton"
                )
        ) { buttons: Map<*, *>? ->
            handleJavaScriptCallbackForButtonDispatchAction(retryButton, buttons?.get("retryButton")?.cast())
            handleJavaScriptCallbackForButtonDispatchAction(closeButton, buttons?.get("closeButton")?.cast())
        })
    }
}
