/*
 * Backs the total-amount-charged page with a net-amount observable whose amount field is typed
 * "amount" and whose spinner state is bound to the fragment's spinner view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.totalamountcharged

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class TotalAmountChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractNetAmountObservable(aacViewModel)
{
    init
    {
        amount.dhsType = "amount"
        // The binding follows the given lifecycle owner, which the fragment passes as its view
        // lifecycle owner.
        spinner.bindViewModel(spinnerObservable, lifecycleOwner)
    }

    /**
     * Each read of this getter runs both helpers again and builds a new list; it pairs the
     * currency input with amount and the select input with spinnerObservable.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED.currencyInput",
                amount
            ),
            observeSpinner(
                "NEW_RENT_AMOUNT.TOTAL_AMOUNT_CHARGED.selectInput",
                spinnerObservable
            )
        )
}
