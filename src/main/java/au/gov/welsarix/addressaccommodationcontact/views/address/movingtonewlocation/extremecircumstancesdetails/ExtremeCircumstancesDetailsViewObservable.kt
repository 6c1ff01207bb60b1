/*
 * Backs the extreme circumstances details screen with one date field. The inherited date-picker
 * behaviour receives the view model and context, and the date input key is the only observed
 * property.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesdetails

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class ExtremeCircumstancesDetailsViewObservable(
        aacViewModel: AddressAccommodationContactViewModel, context: Context)
                :
    AbstractDatePickerObservable(
        aacViewModel, context
    ) {

    override val initialObservedProperties: List<String>
        get() = listOf(
                observeDateField(
                    "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCE_DETAILS.dateInput"
                )
        )
}
