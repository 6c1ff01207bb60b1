/*
 * Supplies the single observed property name for the family-home-address screen by passing the
 * ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER selectInput key through observeIndex.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome.familyhomeaddress

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AwayFromHomeFamilyHomeAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    override fun getPropertyNames(): List<String> = listOf(observeIndex("ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER.selectInput"))
}
