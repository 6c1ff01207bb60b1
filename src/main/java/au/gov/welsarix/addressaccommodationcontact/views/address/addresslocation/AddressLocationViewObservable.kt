/*
 * Tells the select-input screen to watch the address-location selection of the add/edit form,
 * which is registered as an indexed property through observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addresslocation

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AddressLocationViewObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel)
{
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("ADDRESS_ADD_EDIT.ADDRESS_LOCATION.selectInput"))
}
