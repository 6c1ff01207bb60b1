/*
 * Tells AbstractAacViewObservable which property the different-education-provider screen tracks by
 * overriding getPropertyNames.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome.differenteducationprovider

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AddressAacDifferentEducationProviderViewObservable (aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * The raw key goes through observeIndex before it enters the list, and the list always holds
     * exactly one entry.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeIndex("ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER.selectInput")
    )
}
