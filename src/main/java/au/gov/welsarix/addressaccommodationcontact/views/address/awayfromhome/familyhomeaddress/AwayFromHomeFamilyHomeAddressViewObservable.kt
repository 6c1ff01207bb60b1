package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome.familyhomeaddress

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

internal class AwayFromHomeFamilyHomeAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Observes the same DIFFERENT_EDUCATIONAL_PROVIDER selectInput key as the
     * different-education-provider observable.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER.selectInput"))
}
