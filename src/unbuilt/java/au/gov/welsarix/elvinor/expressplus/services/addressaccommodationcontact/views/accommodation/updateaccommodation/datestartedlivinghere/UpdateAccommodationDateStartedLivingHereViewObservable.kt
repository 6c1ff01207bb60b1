/*
 * Gives the date-started-living-here screen one watched date, read under the
 * UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE.dateInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.datestartedlivinghere

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class UpdateAccommodationDateStartedLivingHereViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * Each call returns a new one-element list built with the inherited observeDate helper.
     */
    override fun getPropertyNames() = listOf(
        observeDate("UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE.dateInput")
    )
}
