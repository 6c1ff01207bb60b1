package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.payamount

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.common.base.resources.ids.StringIds
import shared.common.base.ui.inputs.AmountInputModel

class PayAmountViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Input is capped at MAX_LENGTH characters.
     */
    val amountField = AmountInputModel(key = "amount").apply { setMaxLength(MAX_LENGTH) }

    /**
     * Holds the latest non-null paidDate. A null update keeps the previous value.
     */
    var textInput: String = ""

    // region View Observables
    override fun getObservedPropertyNames(): List<String> = listOf(
            viewObserveString("NOTIFICATION_PAY_AMOUNT.paidDate") { if (it != null) textInput = it },
            observeTextInput("NOTIFICATION_PAY_AMOUNT.textInput",
                    formatString(StringIds.pay_amount_label, formatDateAlternate(textInput)),
                    amountField))
    // endregion

    // region Initialization
    init {
        // The screen action runs the amount field's validation.
        setOnAction { amountField.validate() }
    }
    // endregion

    companion object {
        /**
         * Maximum characters in the amount field.
         */
        private const val MAX_LENGTH = 8
    }
}
