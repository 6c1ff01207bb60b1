/*
 * Supplies the observable for the skills details step, exposing a single select key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsdetails

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MalepSkillsDetailsViewObservable(
        aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
    /**
     * The selectInput key is passed to observeIndex, and the String it returns becomes the only
     * entry.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
                observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_DETAILS.selectInput")
        )
    }
}
