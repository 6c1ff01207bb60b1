/*
 * Backs the reported-amount screen with one amount field capped at 8 characters, labelled by a
 * title built from two view model dates. Next or done first validates the field, and
 * getObservableIds registers it under a single observable id.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.reportedamount

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class ReportedAmountViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    private val viewModel = viewModel
    /**
     * Input is limited to 8 characters.
     */
    val amountInput = AmountInputModel().apply { setMaxLength(8) }

    init {
        // The click handler for next or done validates amountInput.
        initNextDoneWithOnButtonClicked {
            amountInput.validate()
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserveAmountFieldWithLabel(
                        "TRANSITION_REPORTED_AMOUNT.reportedAmountInput",
                        formatString(
                                StringIds.reported_amount_title,
                                formatDate(viewModel.jsSource),
                                formatDate(viewModel.contextName)),
                        amountInput))
    }
}
