/*
 * Names the one property the caring-for-someone question observes: the
 * ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE selectInput key, passed through observeIndex
 * before it is returned.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class CaringForSomeoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    override fun getPropertyNames(): List<String> = listOf(observeIndex("ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE.selectInput"))
}
