/*
 * Sets up the net amount charged observable. In init it marks amountField as an amount with
 * numeric decimal input and binds the spinner view to the inherited spinner model for the given
 * lifecycle. getPropertyNames returns two names, one for the amount text field and one for the
 * spinner, both under NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

internal class NetAmountChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractNetAmountObservable(aacViewModel) {
    init {
        amountField.setDhsType("amount")
        // TYPE_NUMBER_FLAG_DECIMAL lets amounts with cents be typed: both "250" and "250.50" are
        // accepted.
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // The parameter is the spinner view; this.spinner is the inherited spinner model
        spinner.bind(this.spinner, lifecycleOwner)
    }

    /**
     * The order is fixed: the text field entry comes first, then the spinner entry, each being
     * what its observe helper returns for the key.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.currencyInput",
                amountField
            ),
            observeSpinner("NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.selectInput", this.spinner)
        )
    }
}
