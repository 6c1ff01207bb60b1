/*
 * Declares the mailing options screen's only view-model property, a selection held as an index.
 * All other behaviour comes from AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.mailingoptions

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MailingOptionsViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> {
        // The selection is stored by index, so changing the order of the options changes which
        // stored value each option maps to.
        return listOf(observeIndex("ADDRESS_ADD_EDIT.MAILING_OPTIONS.selectInput"))
    }
}
