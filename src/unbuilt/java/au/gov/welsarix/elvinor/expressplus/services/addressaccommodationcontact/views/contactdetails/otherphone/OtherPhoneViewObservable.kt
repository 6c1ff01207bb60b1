/*
 * Backs the other phone step with the chosen option index under OTHER_PHONE.selectInput, tied to
 * indexOptions, and the typed number under OTHER_PHONE.textInput, tied to textFieldModel. Both
 * keys are registered through dispatch-action helpers from the base classes.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.otherphone

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class OtherPhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) : SubHeadingViewObservable(aacViewModel) {
    init {
        // The number input type limits the keyboard to digits.
        textFieldModel.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun getObservedKeys() = listOf(
            viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.selectInput", indexOptions),
            viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.textInput", textFieldModel))
}
