/*
 * Supplies the one property name this screen watches, built from its dotted select-input key
 * through observeIndex. All other behaviour is inherited from AbstractAacViewObservable over the
 * given view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithother

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RelationshipWithOtherViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override val propertyNames = listOf(observeIndex("ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER.selectInput"))
}
