/*
 * Exposes a single select input for payment frequency, labelled from a string resource and filled
 * from the inherited optionList.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.paymentfrequency

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.common.base.resources.ids.StringIds

class PaymentFrequencyViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {
    // region View Observables
    override fun getObservableIds(): List<String> {
        // Only one observable id is returned, so this screen binds just the select input.
        return listOf(
                observeSelectInput("NOTIFICATION_PAYMENT_FREQUENCY.selectInput", getStringResource(StringIds.payment_frequency_label), optionList))
    }
    // endregion
}
