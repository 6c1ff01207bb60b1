/*
 * Observes one indexed property, keyed to the away-from-home question's select input, for the
 * select-input screen that binds this observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.awayfromhome

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ExtendAddressAwayFromHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * A getter, so each read repeats the observe call.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeIndexedProperty("ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME.selectInput")
    )
}
