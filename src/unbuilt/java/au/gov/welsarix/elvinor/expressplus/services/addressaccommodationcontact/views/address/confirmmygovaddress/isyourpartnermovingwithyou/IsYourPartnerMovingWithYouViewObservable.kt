/*
 * Registers the single input of the partner-moving question, an index selection keyed
 * ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU.selectInput.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmmygovaddress.isyourpartnermovingwithyou

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class IsYourPartnerMovingWithYouViewObservable (
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Unlike the introduction observable, observeIndex is given only the key, with no observer
     * argument.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeIndex("ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU.selectInput")
        )
}
