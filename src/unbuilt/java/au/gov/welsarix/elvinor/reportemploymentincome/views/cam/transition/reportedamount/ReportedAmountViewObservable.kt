package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.reportedamount

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

import app.common.shared.module.res.StringIds
import app.common.shared.ui.input.AmountInputModel

class ReportedAmountViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Kept so getObservedPropertyNames can read jsSource and contextName for the title.
     */
    private val viewModel = viewModel
    /**
     * Input is capped at eight characters.
     */
    val amountInput = AmountInputModel(type = "amount").apply { setMaxLength(8) }

    init {
        // Next/Done first validates the amount entered.
        initNextDoneWithOnButtonClicked {
            amountInput.validate()
        }
    }

    override fun getObservedPropertyNames(): List<String> {
        // The title is rebuilt each time the names are requested, from both values passed through
        // formatDate.
        return listOf(
                addInputObservable(
                        observableName = "TRANSITION_REPORTED_AMOUNT.reportedAmountInput",
                        title = formatString(
                                StringIds.reported_amount_title,
                                formatDate(viewModel.jsSource),
                                formatDate(viewModel.contextName)),
                        inputModel = amountInput))
    }
}
