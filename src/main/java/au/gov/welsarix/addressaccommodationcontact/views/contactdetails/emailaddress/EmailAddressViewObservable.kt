/*
 * Backs the email address screen with a single text field whose value is observed under the email
 * text input key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emailaddress

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class EmailAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : SubHeadingViewObservable(aacViewModel) {

    /**
     * A getter, so each read builds a new list; its one entry ties textField to its dispatch key.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS.textInput", textField)
        )
}
