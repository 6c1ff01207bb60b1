/*
 * Tells the select-input screen to watch the away-from-home selection of the extend-address flow,
 * which is registered as an indexed property through observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AacAwayFromHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel)
{
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME.selectInput"))
}
