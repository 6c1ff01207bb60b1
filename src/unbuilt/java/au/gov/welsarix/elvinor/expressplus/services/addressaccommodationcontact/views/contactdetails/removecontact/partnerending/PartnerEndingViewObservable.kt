/*
 * Ties the inherited indexOptions control to the partner-ending select input key, so
 * getObservableIds returns a one-element list holding the id from the index-options helper.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.partnerending

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PartnerEndingViewObservable(
        aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    override fun getObservableIds(): List<String> = listOf(
            viewObserveIndexOptionsDispatchAction(
                    "REMOVE_CONTACT_DETAILS.PARTNER_ENDING.selectInput",
                    indexOptions
            )
    )
}
