/*
 * Supplies the pay amount screen's observables: the paid date string from the view model, and an
 * amount field labelled with that date. The next/done button validates the amount.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.payamount

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class PayAmountViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Amount entry is capped at MAX_LENGTH (8) characters.
     */
    val amountField = AmountInputModel().apply { setMaxLength(MAX_LENGTH) }

    /**
     * Holds the paid date, and a null value leaves the previous one in place.
     */
    var textInput: String = ""

    // region View Observables
    override fun getObservableIds(): List<String> = listOf(
            viewObserveString("NOTIFICATION_PAY_AMOUNT.paidDate") { if (it != null) textInput = it },
            viewObserveAmountFieldWithLabel("NOTIFICATION_PAY_AMOUNT.textInput",
                    formatString(StringIds.pay_amount_label, formatDateAlternate(textInput)),
                    amountField))
    // endregion

    // region Initialization
    init {
        // Clicking next/done runs amountField.validate().
        initNextDoneWithOnButtonClicked { amountField.validate() }
    }
    // endregion

    companion object {
        private const val MAX_LENGTH = 8
    }
}
