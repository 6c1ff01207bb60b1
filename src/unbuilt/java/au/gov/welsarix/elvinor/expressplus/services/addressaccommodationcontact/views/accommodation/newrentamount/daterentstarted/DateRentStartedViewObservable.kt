/*
 * Registers the one answer the rent-start-date screen watches: the dateInput of the new-rent date
 * question, observed through observeDate from the date-picker base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.daterentstarted

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateRentStartedViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
    AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * The getter runs observeDate again on every read and returns a fresh one-element list.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeDate("NEW_RENT_AMOUNT.DATE_RENT_STARTED.dateInput")
        )
}
