/*
 * Supplies the partner-moving screen's observed properties. The list holds a single entry: the
 * name returned by observeIndex for the partner moving details select input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.partnermoving

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PartnerMovingViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("ADDRESS_ADD_EDIT.PARTNER_MOVING_DETAILS.selectInput")
        )

    }
}
