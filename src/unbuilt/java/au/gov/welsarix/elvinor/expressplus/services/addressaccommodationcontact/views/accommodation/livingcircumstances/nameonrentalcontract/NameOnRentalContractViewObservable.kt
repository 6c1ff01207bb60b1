/*
 * Provides the rental contract name screen's bindable state, built on the shared
 * AddressAccommodationContactViewModel passed to the base class as is.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.nameonrentalcontract

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class NameOnRentalContractViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Lists one property, the one observeIndex gives for the NAME_ON_RENTAL_CONTRACT selectInput
     * key.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeIndex("LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT.selectInput")
    )
}
