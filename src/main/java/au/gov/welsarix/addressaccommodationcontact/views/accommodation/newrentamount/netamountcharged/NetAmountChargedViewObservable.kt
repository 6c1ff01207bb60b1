/*
 * Model for the net amount charged page. It marks the inherited amount field as an amount type,
 * binds the given spinner to the inherited spinnerObservable, and observes both inputs by state
 * key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.widget.ui.DhsSpinner

class NetAmountChargedViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                     lifecycleOwner: LifecycleOwner,
                                     spinner: DhsSpinner) : AbstractNetAmountObservable(aacViewModel) {

    /**
     * Runs after the base class init, so the next-button wiring already exists when dhsType is
     * set.
     */
    init {
        amount.dhsType = "amount"
        spinner.bindViewModel(spinnerObservable, lifecycleOwner)
    }

    /**
     * Rebuilt on each read, so both observe calls run again every time.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserveTextFieldDispatchAction("NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.currencyInput", amount),
        observeSpinner("NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.selectInput", spinnerObservable)
    )

}
