/*
 * Configures the total amount charged observable just as the net amount one is configured: an
 * amount field with numeric decimal input, and the spinner view bound to the inherited spinner
 * model. Only the keys differ, since getPropertyNames uses NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED
 * for the currency input and the select input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.totalamountcharged

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable

internal class TotalAmountChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractNetAmountObservable(aacViewModel) {
    init {
        // This is set here because the base class only creates the field.
        amountField.setDhsType("amount")
        // Numeric input with the decimal flag, so amounts with cents can be entered.
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // The parameter is the spinner view; this.spinner is the inherited spinner model
        spinner.bind(this.spinner, lifecycleOwner)
    }

    /**
     * The text field name comes first and the spinner name second, the same order as in the net
     * amount observable.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED.currencyInput",
                amountField
            ),
            observeSpinner("NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED.selectInput", this.spinner)
        )
    }
}
