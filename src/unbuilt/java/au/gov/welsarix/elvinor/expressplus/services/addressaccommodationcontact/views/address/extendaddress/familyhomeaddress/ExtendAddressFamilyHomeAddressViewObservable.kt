/*
 * Gives the base observable one property name, built by observeIndex from the family-home-address
 * selectInput key. The fragment builds a new instance each time it creates its view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.familyhomeaddress

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ExtendAddressFamilyHomeAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> =
        listOf(observeIndex("ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS.selectInput"))
}
