/*
 * Gives the base observable a one-element list of property names, built by observeIndex from the
 * away-from-home selectInput key. The fragment creates a new instance each time its view is
 * created.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.awayfromhome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ExtendAddressAwayFromHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> =
        listOf(observeIndex("ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME.selectInput"))
}
