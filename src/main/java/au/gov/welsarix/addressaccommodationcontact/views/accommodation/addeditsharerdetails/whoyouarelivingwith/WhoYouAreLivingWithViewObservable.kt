/*
 * Sets up the view state for the two-name sharer screen: an error label, text keyboards for both
 * fields, and the key under which each field is observed.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.whoyouarelivingwith

import android.text.InputType

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class WhoYouAreLivingWithViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractTextFieldViewObservable(aacViewModel) {
    init {
        errorState.setLabel("Who are you living with?")
        // Combining TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_SENTENCES gives a plain text keyboard
        // that capitalises the start of each sentence. Both fields are set the same way.
        this.primaryTextField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        this.secondaryTextField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    /**
     * The getter builds a new list on each read. The firstNameInput key binds primaryTextField and
     * the surnameInput key binds secondaryTextField, which matches how the fragment attaches the
     * first-name and surname EditTexts.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH.firstNameInput",
                primaryTextField
            ),
            viewObserveTextFieldDispatchAction(
                "ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH.surnameInput",
                secondaryTextField
            )
        )
}
