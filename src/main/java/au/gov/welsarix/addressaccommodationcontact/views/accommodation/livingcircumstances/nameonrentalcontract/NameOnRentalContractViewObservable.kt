/*
 * Points the rental contract name question at one indexed property path in the view model, under
 * LIVING_CIRCUMSTANCES.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.nameonrentalcontract

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class NameOnRentalContractViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Only one property is observed here; adding a field to this screen means adding an entry to
     * this list.
     */
    override val initialObservedProperties get() = listOf(
        observeIndexedProperty("LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT.selectInput")
    )
}
