/*
 * Tells the shared option-list screen which model property to observe. The list has one entry,
 * built by observeIndex from the SKILLS_EVIDENCE selectInput key under
 * ADDRESS_MOVING_TO_A_NEW_LOCATION.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsevidence

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MalepSkillsEvidenceViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames() = listOf(
        observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE.selectInput")
    )

}
