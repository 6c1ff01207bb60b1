/*
 * Extends SubHeadingViewObservable for the mobile phone screen, mirroring HomePhoneViewObservable
 * but with keys under ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.mobilephone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class MobilePhoneViewObservable (aacViewModel: AddressAccommodationContactViewModel): SubHeadingViewObservable(aacViewModel) {

    init {
        // Set in init, so the value is in place before the fragment binds the layout or attaches
        // the edit text.
        textField.inputType = 2
    }

    /**
     * Each read of this getter builds a fresh list, calling both dispatch helpers again with their
     * keys.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
                viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE.selectInput", indexOptions),
                viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE.textInput", textField)
        )

}
