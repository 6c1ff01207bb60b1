/*
 * Supplies the single date field for the family-member start date screen. It observes one
 * dateInput key through the inherited observeDateField, in a base class that also receives the
 * fragment's Context.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepfamilymemberstartdate

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class MalepFamilyMemberStartDateViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * Being a getter, this calls observeDateField afresh and returns a new one-element list on
     * every read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeDateField("ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE.dateInput")
        )
}
