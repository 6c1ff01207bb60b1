/*
 * Extends SubHeadingViewObservable for the home phone screen with a selector and a text field,
 * both keyed under ADD_EDIT_CONTACT_DETAILS.HOME_PHONE.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.homephone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class HomePhoneViewObservable (aacViewModel: AddressAccommodationContactViewModel): SubHeadingViewObservable(aacViewModel) {

    init {
        // The init block runs during construction, so inputType is already set before the fragment
        // registers the lifecycle or binds the layout.
        textField.inputType = 2
    }

    /**
     * This is a getter, so every read builds a new list and calls both helpers again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
                viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.HOME_PHONE.selectInput", indexOptions),
                viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.HOME_PHONE.textInput", textField)
        )

}
