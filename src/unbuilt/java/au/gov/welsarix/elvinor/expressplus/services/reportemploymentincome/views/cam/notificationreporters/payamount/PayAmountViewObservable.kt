/*
 * Holds the state behind the pay amount screen: an amount text field capped at eight characters,
 * and a paid date taken from an observed string and formatted into the text input's label.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.payamount

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class PayAmountViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val textField = TextFieldModel(tag = "amount")
    var paidDate: String = ""

    init {
        textField.setMaxLength(8)
        registerCallback { textField.commitEditText() }
    }

    override fun getObservableIds(): List<String> {
        // The label is formatted when this list is built, so it uses whatever paidDate holds at
        // that moment, which is its initial value if nothing has arrived yet. A null observed
        // value leaves paidDate unchanged.
        return listOf(
            viewObserveString("NOTIFICATION_PAY_AMOUNT.paidDate") { value -> value?.let { paidDate = it } },
            viewObserveTextInput(
                "NOTIFICATION_PAY_AMOUNT.textInput",
                getFormattedText(R.string.T125, formatDate(paidDate)),
                textField
            )
        )
    }
}
