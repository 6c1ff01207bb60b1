/*
 * Mirrors three paths of the JS engine's currentViewModel into bindable properties: the heading,
 * the pending assessment label and the close button. getObservableIds registers one callback per
 * path with viewModel.observe. Each text callback writes a property whose setter calls
 * notifyPropertyChanged, so the layout re-reads it. The close button payload goes to
 * handleJavaScriptCallbackForButtonDispatchAction together with its handler and binding id.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.nopaymentbalancing

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import common.app.core.lib.reconciliation.BindingIds
import app.base.common.ui.components.ActionHandler

class NoPaymentBalancingViewObservable(jsEngine: JsEngineViewModel): AbstractBaseObservable(jsEngine) {

    private fun setJsHeading(value: String?) {
        // A null value is ignored, so the heading keeps its last text instead of being cleared.
        if (value != null) {
            heading = value
        }
    }
    @get:Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }

    private fun setPendingAssessmentText(value: Map<String, Any>?) {
        // A null map leaves the previous label in place.
        if (value == null) return

        // Takes only the "label" entry. For example, {"label": "Pending"} sets pendingAssessment
        // to "Pending". Any other value, or a missing entry, makes the cast throw.
        pendingAssessment = value["label"] as String
    }
    @get:Bindable
    var pendingAssessment: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.pendingAssessment)
        }

    @get:Bindable
    var closeButton = ActionHandler()

    /**
     * Returns the id of each registration, one per observed path.
     */
    override fun getObservableIds() = listOf(
        viewModel.observe("currentViewModel.heading") { value: String? -> setJsHeading(value) },
        viewModel.observe("currentViewModel.pendingAssessmentText") { value: Map<String, Any>? -> setPendingAssessmentText(value) },
        viewModel.observe("currentViewModel.closeButton") { buttonValue: Map<String, Any>? ->
            handleJavaScriptCallbackForButtonDispatchAction(closeButton, buttonValue, BindingIds.closeButton)
        }
    )
}
