/*
 * Observes the relationship-with-sharer select input. Unlike the sibling screens, it also sets a
 * sub-text hint that lists the relationship types the question covers.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithsharer

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RelationshipWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel):AbstractAacViewObservable(aacViewModel){

    /**
     * This block runs after the superclass constructor, so the inherited indexOptions already
     * exists here.
     */
    init {
        indexOptions.subText = ("This includes: Married, De facto, Registered relationship")
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER.selectInput")
        )
}
