/*
 * Declares one observed property for the family-member screen: the index chosen in the select
 * input under the family-member path. Unlike the job-active screen, it goes through observeIndex
 * and passes no option list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.familymember

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class FamilyMemberViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> =
        listOf(
            observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER.selectInput")
        )

}
