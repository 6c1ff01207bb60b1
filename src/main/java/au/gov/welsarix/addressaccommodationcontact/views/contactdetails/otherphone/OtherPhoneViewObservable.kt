/*
 * Observable for the other-phone screen. It extends the sub-heading observable, sets its text
 * field's input type at creation, and binds the option selector and the text field to their
 * dispatch keys.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.otherphone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class OtherPhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : SubHeadingViewObservable(aacViewModel) {
    init {
        textField.inputType = 2
    }

    /**
     * This is a getter, so the list and its viewObserve calls are built anew on every read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction(
                    "ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.selectInput", indexOptions),
            viewObserveTextFieldDispatchAction(
                    "ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.textInput", textField))
}
