/*
 * Makes the date-started-living-here screen a date picker bound to a single date field through
 * AbstractDatePickerObservable. It passes on the Context that the fragment supplies.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivinghere

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class LivingCircumstancesDateStartedLivingHereViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * observeDateField runs on each read of this getter, and the list always holds exactly one
     * entry.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeDateField("LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE.dateInput")
        )

}
