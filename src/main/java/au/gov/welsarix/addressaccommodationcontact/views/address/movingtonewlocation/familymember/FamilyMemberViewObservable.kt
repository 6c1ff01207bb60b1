/*
 * Lists what the family-member select screen observes. This is one indexed property under the
 * FAMILY_MEMBER selectInput key, built with the inherited observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.familymember

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class FamilyMemberViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * As a getter, this builds a new list and calls observeIndexedProperty again on every read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeIndexedProperty("ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER.selectInput")
        )
}
