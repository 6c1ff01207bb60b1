/*
 * Exposes retry and close button models for a failure screen and keeps each one in step with its
 * own engine value through the shared button callback handler.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class FailureViewObservable(context: Context, viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    val retryButton: ActionHandler = ActionHandler()
    val closeButton: ActionHandler = ActionHandler()

    /**
     * Returns the two observer ids in retry, then close, order.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("failed.retryButton") { value: Map<String, Any>? -> handleJavaScriptCallbackForButtonDispatchAction(retryButton, value) },
            viewModel.observe("failed.closeButton") { value: Map<String, Any>? -> handleJavaScriptCallbackForButtonDispatchAction(closeButton, value) }
        )
    }
}
