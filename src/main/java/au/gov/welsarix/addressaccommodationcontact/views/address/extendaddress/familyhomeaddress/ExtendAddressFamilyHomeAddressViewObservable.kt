/*
 * Gives the single-select layout its one watched property for this screen: the family home address
 * select input.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.familyhomeaddress

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * View Observable for the extend address family home address screen.
 */
class ExtendAddressFamilyHomeAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Because this is a getter, the key is observed anew on each access.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS.selectInput")
        )
}
