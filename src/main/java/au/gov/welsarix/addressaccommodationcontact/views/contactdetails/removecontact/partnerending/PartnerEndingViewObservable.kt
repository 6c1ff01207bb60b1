/*
 * Observable for the partner-ending question. Its only observed property binds the inherited
 * indexOptions to the partner-ending select-input dispatch key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.partnerending

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PartnerEndingViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {
    override val initialObservedProperties get() = listOf(viewObserveIndexOptionsDispatchAction(
            "REMOVE_CONTACT_DETAILS.PARTNER_ENDING.selectInput", indexOptions))
}
