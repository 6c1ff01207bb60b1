/*
 * Relays three values of the script view model ceasePaymentArrangementVM into native widget
 * models. The confirmation choice goes to indexListOption, and the next and cancel button maps go
 * to the primary and secondary buttons from PrimarySecondaryButtonObservable.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import app.shared.core.ui.util.asMap as asJsonMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.jscore.JsEngineViewModel

class CeasePaymentArrangementViewObservable(viewModel: JsEngineViewModel) : PrimarySecondaryButtonObservable(viewModel) {

    val indexListOption = IndexListOptionState()

    /**
     * Map keys are the local names read with get below, and values are the script paths being
     * observed, so each key must match its get call.
     */
    override fun getObservableIds() = listOf(
        viewModel.observeItemsInMap(
            hashMapOf(
                "confirmCeaseArrangement" to "ceasePaymentArrangementVM.confirmCeaseArrangement",
                "nextButton" to "ceasePaymentArrangementVM.nextButton",
                "cancelButton" to "ceasePaymentArrangementVM.cancelButton"
            )
        ) { result ->
            result?.run {
                // Entries are checked one at a time, so one that is missing or not a map only
                // skips its own widget.
                callIfNotNull(get("confirmCeaseArrangement")?.asJsonMap()) {
                    handleJavaScriptCallbackForIndexListOption(indexListOption, it)
                }
                callIfNotNull(get("nextButton")?.asJsonMap()) {
                    handleJavaScriptCallbackForButton(primaryButton, it)
                }
                callIfNotNull(get("cancelButton")?.asJsonMap()) {
                    handleJavaScriptCallbackForButton(secondaryButton, it)
                }
            }
        })
}
