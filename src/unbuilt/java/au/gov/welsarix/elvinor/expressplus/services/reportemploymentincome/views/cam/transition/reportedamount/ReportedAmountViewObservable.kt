/*
 * Holds one amount text field, which has setMaxLength(8) applied at construction. The override of
 * r() exposes that field as its only entry, under the key
 * "TRANSITION_REPORTED_AMOUNT.reportedAmountInput", with a label formatted from R.string.T308 and
 * two values read from the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.reportedamount

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ReportedAmountViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    context: Context
) :
    AbstractOptionListViewObservable(viewModel, context) {
    val amountInput = TextFieldModel(inputType = "amount")

    init {
        amountInput.setMaxLength(8)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after amountInput exists and its length limit is set.
     */
    init {
        this@ReportedAmountViewObservable.Z {
            amountInput.commitEditText()
        }
    }

    override fun r() =
        listOf(
            N(
                "TRANSITION_REPORTED_AMOUNT.reportedAmountInput",
                w(
                    R.string.T308,
                    j(viewModel.t()),
                    j(viewModel.s())
                ),
                amountInput
            )
        )
}
