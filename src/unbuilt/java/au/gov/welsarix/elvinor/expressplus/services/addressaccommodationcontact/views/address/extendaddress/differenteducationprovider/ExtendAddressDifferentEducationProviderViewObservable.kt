/*
 * Gives the base observable a single property name, built by observeIndex from the
 * different-educational-provider selectInput key. A new instance is created for each view the
 * fragment builds.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.differenteducationprovider

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ExtendAddressDifferentEducationProviderViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> =
        listOf(observeIndex("ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER.selectInput"))
}
