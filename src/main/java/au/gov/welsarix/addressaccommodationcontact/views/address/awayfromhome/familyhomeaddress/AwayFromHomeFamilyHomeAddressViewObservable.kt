/*
 * Gives the family home address screen one initially observed key, passed through
 * observeIndexedProperty. The getter rebuilds this list on every read.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome.familyhomeaddress

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

internal class AwayFromHomeFamilyHomeAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS.selectInput"))
}
