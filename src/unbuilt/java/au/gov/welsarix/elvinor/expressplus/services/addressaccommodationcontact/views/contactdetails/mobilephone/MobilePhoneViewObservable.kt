/*
 * Backs the mobile phone step with two observed keys: the chosen option index under
 * MOBILE_PHONE.selectInput, tied to indexOptions, and the typed number under
 * MOBILE_PHONE.textInput, tied to textFieldModel. Both go through dispatch-action helpers from the
 * base classes.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.mobilephone

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class MobilePhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) : SubHeadingViewObservable(aacViewModel) {
    init {
        // A numeric input type makes the field show a number keyboard.
        textFieldModel.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun getObservedKeys() = listOf(
            viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE.selectInput", indexOptions),
            viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.MOBILE_PHONE.textInput", textFieldModel))
}
