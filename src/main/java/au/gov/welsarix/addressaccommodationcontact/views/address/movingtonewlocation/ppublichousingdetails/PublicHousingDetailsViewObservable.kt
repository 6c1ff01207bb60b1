/*
 * Supplies one observed property for the select-input screen, produced by observeIndexedProperty
 * from the public housing details path; the getter has no backing field, so every read rebuilds
 * the list.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.ppublichousingdetails

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PublicHousingDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS.selectInput")
        )
}
