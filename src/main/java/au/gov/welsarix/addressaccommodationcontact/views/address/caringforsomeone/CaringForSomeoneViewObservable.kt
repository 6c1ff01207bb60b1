/*
 * Defines the observable for the caring-for-someone question, which starts out watching one key
 * passed through observeIndexedProperty. The getter builds the list again on each read.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class CaringForSomeoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE.selectInput"))
}
