/*
 * Backs an option-list screen by watching one selection index, the value named by the dotted
 * select-input key, through observeIndex from AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addresslocation

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class AddressLocationViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("ADDRESS_ADD_EDIT.ADDRESS_LOCATION.selectInput"))
    }
}
