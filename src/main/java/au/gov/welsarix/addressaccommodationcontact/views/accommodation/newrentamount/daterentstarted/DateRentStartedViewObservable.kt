/*
 * Binds the rent-start date picker page to a single date field path in the view model state. All
 * other picker behaviour comes from AbstractDatePickerObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.daterentstarted

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateRentStartedViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                    context: Context) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * This is a getter, so each read builds a new list and calls observeDateField again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeDateField("NEW_RENT_AMOUNT.DATE_RENT_STARTED.dateInput")
    )
}
