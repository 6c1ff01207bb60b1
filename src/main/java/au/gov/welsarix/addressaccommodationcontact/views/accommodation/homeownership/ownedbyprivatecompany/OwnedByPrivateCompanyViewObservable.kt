/*
 * Declares the single observed key for the private company question. Unlike the land size and
 * title screens, it sets no sub-text on indexOptions.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.ownedbyprivatecompany

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class OwnedByPrivateCompanyViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() =
            listOf(observeIndexedProperty("HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY.selectInput"))
}
