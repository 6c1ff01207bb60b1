/*
 * Connects the date-picker page to one date field in the view model, keyed
 * ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN.dateInput, through observeDateField from the
 * date-picker base class.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.datesharermovedin

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateSharerMovedInViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) :
    AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * Rebuilt on every read of the property.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeDateField("ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN.dateInput")
        )
}
