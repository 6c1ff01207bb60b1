/*
 * Watches one selection index for the away-from-home option list, keyed under the extend-address
 * group, and returns that single name through observeIndex from AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AacAwayFromHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME.selectInput"))
    }
}
