/*
 * Gives the option-list page one property name, obtained by passing its home-ownership selectInput
 * key to the inherited observeIndex.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.ownedbyprivatecompany

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class OwnedByPrivateCompanyViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Each call runs observeIndex again and returns a new one-element list.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY.selectInput")
        )
    }
}
