/*
 * Gives the date-of-leaving-home screen a single watched date, read under the
 * UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME.dateInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.dateofleavinghome

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

/**
 * The context comes first here, which is the reverse of
 * UpdateAccommodationDateStartedLivingHereViewObservable.
 */
class DateOfLeavingHomeViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel) :
    AbstractDatePickerObservable(aacViewModel, context) {

    override fun getPropertyNames() = listOf(
        observeDate("UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME.dateInput")
    )
}
