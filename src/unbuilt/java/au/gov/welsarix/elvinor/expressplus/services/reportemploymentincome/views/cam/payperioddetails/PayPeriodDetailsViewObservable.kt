/*
 * Supplies the two date pickers of the pay period screen and links each one to a dotted key in the
 * income data, with a localized label.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.payperioddetails

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class PayPeriodDetailsViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    val periodStartInput = DatePickerModel(context)
    val periodEndInput = DatePickerModel(context)

    /**
     * Each observeDatePicker call links one picker to its key and yields a String id, and the base
     * class asks for the list of these ids.
     */
    override fun getObservableIds(): List<String> = listOf(
        observeDatePicker("PAY_PERIOD_DATES.periodStartInput", getString(R.string.T20), periodStartInput),
        observeDatePicker("PAY_PERIOD_DATES.periodEndInput", getString(R.string.T88), periodEndInput)
    )
}
