/*
 * Observes two properties of the relationship step: the indexed select input and the free-text
 * input. The text input is tied to primaryTextField, which comes from the inherited text field
 * base class and which the fragment attaches to its edit text.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

/**
 * View observable for type of relationship with sharer screen.
 */
class TypeOfRelationshipWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractTextFieldViewObservable(aacViewModel) {


    override val initialObservedProperties: List<String>
        get() = listOf(
                observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER.selectInput"),
                viewObserveTextFieldDispatchAction(
                        "ADD_EDIT_SHARER_DETAILS.TYPE_OF_RELATIONSHIP_WITH_SHARER.textInput",
                        primaryTextField
                )
        )

}
