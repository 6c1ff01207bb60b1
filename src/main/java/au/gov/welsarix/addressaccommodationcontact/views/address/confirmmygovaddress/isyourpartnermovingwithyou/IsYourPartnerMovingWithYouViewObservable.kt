/*
 * Observes one indexed property, keyed to the partner-moving question's select input, for the
 * select-input screen that binds this observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.isyourpartnermovingwithyou

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class IsYourPartnerMovingWithYouViewObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * Rebuilt on every read, since it is a getter.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeIndexedProperty("ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU.selectInput")
    )
}
