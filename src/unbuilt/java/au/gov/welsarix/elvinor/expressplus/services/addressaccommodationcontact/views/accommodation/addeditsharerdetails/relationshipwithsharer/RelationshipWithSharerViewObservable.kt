/*
 * Sets the screen's help text at construction and declares its one observed select-input key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithsharer

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RelationshipWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Init blocks and property initializers run in declaration order, so this runs before
     * propertyNames is assigned and must not read it.
     */
    init {
        pageState.setHelpText("This includes: Married, De facto, Registered relationship")
    }

    override val propertyNames = listOf(observeIndex("ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER.selectInput"))

}
