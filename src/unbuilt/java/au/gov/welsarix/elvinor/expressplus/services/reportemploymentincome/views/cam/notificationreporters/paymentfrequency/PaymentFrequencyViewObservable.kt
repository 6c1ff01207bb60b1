/*
 * Backs the payment frequency screen with one select input. Its label comes from a string
 * resource, and its choices come from the option list supplied by the base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.paymentfrequency

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentFrequencyViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveSelectInput("NOTIFICATION_PAYMENT_FREQUENCY.selectInput", getText(R.string.T117), getOptions())
        )
    }
}
