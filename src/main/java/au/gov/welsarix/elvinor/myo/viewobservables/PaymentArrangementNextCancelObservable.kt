package au.gov.welsarix.elvinor.myo.viewobservables

import app.shared.common.features.myo.BR
import au.gov.welsarix.jscore.JsEngineViewModel

/**
 * Returns exactly two ids, next then cancel. Subclasses read ids[0] and ids[1], so keep this
 * order. Only the next button receives onNextClicked.
 */
abstract class PaymentArrangementNextCancelObservable(viewModel: JsEngineViewModel)
    : PrimarySecondaryButtonObservable(viewModel) {

    /**
     * Observes the next and cancel buttons of the payment arrangement view model.
     * @param onNextClicked passed to the callback handler of the next button
     */
    fun paymentArrangementNextCancelIds(onNextClicked: (() -> Unit)? = null): List<String> = listOf(
            viewModel.observe("paymentArrangementVM.nextButton") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(primaryButton, map, BR.primaryButton, onNextClicked) },
            viewModel.observe("paymentArrangementVM.cancelButton") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(secondaryButton, map, BR.secondaryButton) }
    )
}
