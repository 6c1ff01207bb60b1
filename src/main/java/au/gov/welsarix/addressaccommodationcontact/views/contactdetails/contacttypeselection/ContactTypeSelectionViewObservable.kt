/*
 * Registers one view-model key for the contact type selection screen, the selectInput choice, as
 * an indexed property, and the list is rebuilt on each read.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contacttypeselection

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class ContactTypeSelectionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractTextFieldViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_CONTACT_DETAILS.CONTACT_TYPE_SELECTION.selectInput")
        )
}
