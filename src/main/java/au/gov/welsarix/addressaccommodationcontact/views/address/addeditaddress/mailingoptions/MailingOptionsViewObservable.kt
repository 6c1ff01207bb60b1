/*
 * Watches one indexed selection for the mailing options step, using the general view observable
 * base rather than the date or text field bases.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.mailingoptions

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MailingOptionsViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {
    /**
     * Rebuilt on every read, since the getter has no backing field.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty(
            "ADDRESS_ADD_EDIT.MAILING_OPTIONS.selectInput",
        ))
}
