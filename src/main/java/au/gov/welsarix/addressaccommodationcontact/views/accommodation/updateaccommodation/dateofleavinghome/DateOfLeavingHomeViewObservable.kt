/*
 * Connects the date picker to the UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME.dateInput path via
 * observeDateField, passing the constructor's Context on to the AbstractDatePickerObservable base.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.dateofleavinghome

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateOfLeavingHomeViewObservable(context: Context, aacViewModel: AddressAccommodationContactViewModel) :
    AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * Computed on each read, so every access calls observeDateField again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(observeDateField("UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME.dateInput"))
}
