/*
 * Supplies the date-picker observable for the family member start date, which is keyed by one
 * dotted path.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepfamilymemberstartdate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class MalepFamilyMemberStartDateViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * The key goes through observeDate, and the String it returns is the only entry in the list.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
                observeDate("ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE.dateInput")
        )
    }
}
