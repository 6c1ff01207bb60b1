/*
 * Date-only observable for the extreme circumstances details step. It exposes one property name,
 * the date, through observeDate.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesdetails

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class ExtremeCircumstancesDetailsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * Unlike the employment screen, observeDate takes just the key; no date picker is passed
     * explicitly.
     */
    override fun getPropertyNames(): List<String> =
        listOf(observeDate("ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCE_DETAILS.dateInput"))
}
