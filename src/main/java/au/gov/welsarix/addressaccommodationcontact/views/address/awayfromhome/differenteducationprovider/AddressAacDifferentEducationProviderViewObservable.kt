/*
 * Supplies the observable for the different-education-provider screen. It starts out watching one
 * key passed through the base class's observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome.differenteducationprovider

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

internal class AddressAacDifferentEducationProviderViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * This is a getter, so the list and the observeIndexedProperty call are made again on every
     * read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER.selectInput")
        )
}
