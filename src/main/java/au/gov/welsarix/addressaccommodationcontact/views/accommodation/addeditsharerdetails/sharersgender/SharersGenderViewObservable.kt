/*
 * Gives the gender screen a single observed property, the indexed select input of the sharer's
 * gender step. Unlike the age screen, it adds no text field and no next-button handler.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersgender

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * View observable for sharer's gender screen.
 */
class SharersGenderViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {


    override val initialObservedProperties: List<String>
        get() = listOf(
                observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER.selectInput")
        )

}
