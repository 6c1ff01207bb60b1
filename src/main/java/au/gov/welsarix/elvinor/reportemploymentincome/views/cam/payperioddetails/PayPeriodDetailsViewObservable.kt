/*
 * Gives the pay period details layout two date inputs, one for the period start and one for the
 * period end. Each DateInputModel is linked with its label to a dotted property path through the
 * inherited helper, and the two ids that helper returns, start first, form the observed list.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperioddetails

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import app.shared.common.feature.res.StringIds
import app.shared.common.ui.input.DateInputModel

class PayPeriodDetailsViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val startInput = DateInputModel(context)
    val endInput = DateInputModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserveDateFieldWithLabelDispatchAction("PAY_PERIOD_DATES.periodStartInput",
                        getStringResource(StringIds.payPeriodStartLabel), startInput),

                viewObserveDateFieldWithLabelDispatchAction("PAY_PERIOD_DATES.periodEndInput",
                        getStringResource(StringIds.payPeriodEndLabel), endInput)
        )
    }
}
