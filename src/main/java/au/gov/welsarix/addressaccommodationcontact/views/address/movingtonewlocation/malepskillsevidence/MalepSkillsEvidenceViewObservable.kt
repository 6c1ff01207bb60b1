/*
 * Points the shared single-select layout at the model property
 * ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE.selectInput.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsevidence

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MalepSkillsEvidenceViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Being a getter, the list is rebuilt and observeIndexedProperty is called again on each read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            // Select input
            observeIndexedProperty(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE.selectInput"
            )
        )
}
