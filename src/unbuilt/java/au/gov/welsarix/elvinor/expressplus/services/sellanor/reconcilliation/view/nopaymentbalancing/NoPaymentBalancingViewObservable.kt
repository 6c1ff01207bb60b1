/*
 * Exposes the no-payment-balancing screen's heading, pending-assessment text and close button as
 * bindable state fed by the JavaScript view model. getObservableIds registers three observers
 * under currentViewModel and returns their ids. The heading arrives as a plain string, and the
 * pending assessment arrives as a map whose label becomes the text. Close-button updates are
 * handed to the single ButtonModel held here.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.nopaymentbalancing

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class NoPaymentBalancingViewObservable(jsEngine: JsEngineViewModel) : AbstractBaseObservable(jsEngine) {
    @get:Bindable
    var heading: String = ""
        set(value) {
            field = value
            // data binding id of heading
            notifyPropertyChanged(216)
        }

    @get:Bindable
    var pendingAssessmentText: String = ""
        set(value) {
            field = value
            // data binding id of pendingAssessmentText
            notifyPropertyChanged(366)
        }

    /**
     * Has no notifying setter, so assigning a new ButtonModel would not refresh the binding. The
     * close-button observer passes this same instance on.
     */
    @get:Bindable
    var closeButton: ButtonModel = ButtonModel()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("currentViewModel.heading") { value: String? -> setJsHeading(value) },
            viewModel.observe("currentViewModel.pendingAssessmentText") { map: Map<String, Any?>? -> updatePendingAssessment(map) },
            viewModel.observe("currentViewModel.closeButton") { map: Map<String, Any?>? ->
                handleJavaScriptCallbackForButtonDispatchAction(closeButton, map, 93)
            }
        )
    }

    private fun updatePendingAssessment(pendingAssessment: Map<String, Any?>?) {
        // A null map keeps the current text.
        if (pendingAssessment == null) {
            return
        }
        pendingAssessmentText = pendingAssessment["label"] as String
    }

    fun setJsHeading(value: String?) {
        // Null values are ignored, so the previous heading stays.
        if (value != null) {
            heading = value
        }
    }
}
