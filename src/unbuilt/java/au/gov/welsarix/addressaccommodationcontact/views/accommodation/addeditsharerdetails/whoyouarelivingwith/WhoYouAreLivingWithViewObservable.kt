package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.whoyouarelivingwith

import android.text.InputType

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class WhoYouAreLivingWithViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractTextFieldViewObservable(aacViewModel) {
    init {
        errorState.setText("Who are you living with?")
        // CAP_SENTENCES asks the keyboard to capitalise the first letter of the name.
        this.primaryTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        this.secondaryTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }

    /**
     * Each dispatch key is paired with its field: firstNameInput with primary and surnameInput
     * with secondary.
     */
    override fun observeViews(): List<String> {
        return listOf(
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
}
