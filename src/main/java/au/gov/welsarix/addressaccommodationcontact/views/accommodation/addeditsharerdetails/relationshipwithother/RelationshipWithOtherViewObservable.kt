/*
 * Names the single property the sharer's relationship-with-other screen observes. It is built by
 * observeIndexedProperty from the SHARER_S_RELATIONSHIP_WITH_OTHER select-input key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithother

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RelationshipWithOtherViewObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {

    /**
     * This is a getter, not a stored list, so the list is recomputed on each read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER.selectInput")
        )
}
