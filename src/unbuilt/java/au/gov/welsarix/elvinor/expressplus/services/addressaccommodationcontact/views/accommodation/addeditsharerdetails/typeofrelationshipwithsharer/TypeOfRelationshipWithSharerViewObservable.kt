/*
 * Declares the two view-model properties the relationship screen tracks: the selected relationship
 * index and the further-details text. The text is held in textFieldOne, which comes from
 * AbstractTextFieldViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class TypeOfRelationshipWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractTextFieldViewObservable(aacViewModel) {

    /**
     * Both properties sit under ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER, one as
     * selectInput and one as textInput.
     */
    override fun getPropertyNames() = listOf(
        observeIndex("ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER.selectInput"),
        viewObserveTextFieldDispatchAction("ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER.textInput", textFieldOne)
    )
}
