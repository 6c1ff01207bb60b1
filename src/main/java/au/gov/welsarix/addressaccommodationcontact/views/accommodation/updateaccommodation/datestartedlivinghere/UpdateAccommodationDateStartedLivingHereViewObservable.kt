/*
 * Points the generic date picker at the update-accommodation 'date started living here' date
 * input.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.datestartedlivinghere

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

/**
 * Date started living here view observable that observes the date input.
 */
class UpdateAccommodationDateStartedLivingHereViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, context: Context
): AbstractDatePickerObservable(aacViewModel, context){

    /**
     * A getter, so observeDateField runs on every read and returns a fresh one-element list for
     * this key.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeDateField(
                "UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE.dateInput"))
}
