/*
 * Holds the view state for the move-in date. It builds on AbstractDatePickerObservable and passes
 * the context up to it. It observes one date property of the add or edit sharer details input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.datesharermovedin

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateSharerMovedInViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * This is a getter, so each read calls observeDate again and returns a new one-item list.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeDate("ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN.dateInput"),
        )
}
