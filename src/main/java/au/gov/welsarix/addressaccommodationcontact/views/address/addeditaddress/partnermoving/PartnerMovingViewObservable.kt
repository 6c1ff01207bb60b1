/*
 * Watches one indexed property, the partner-moving select input, so its state in the shared view
 * model reaches this screen.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.partnermoving

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class  PartnerMovingViewObservable  constructor(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The getter runs on every read and builds a new list each time.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS.selectInput")
        )
}
