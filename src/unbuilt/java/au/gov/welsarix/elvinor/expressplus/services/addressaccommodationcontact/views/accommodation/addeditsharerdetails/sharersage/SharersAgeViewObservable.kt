/*
 * Holds the state for the sharer's age screen: a number-only text field model and a next button.
 * The button's tap runs clearIfEmpty on the field before the tap action is dispatched to the view
 * model. getPropertyNames links the field to the ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE.ageInput
 * property.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SharersAgeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    val aacTextField = TextFieldModel().also {
        // TYPE_CLASS_NUMBER makes the keyboard offer digits for this field.
        it.inputType = InputType.TYPE_CLASS_NUMBER
    }

    init {
        nextButton.update(nextButtonProps) { onTapped ->
            clearIfEmpty(aacTextField)
            aacViewModel.dispatchAction(onTapped)
        }
    }

    override fun getPropertyNames() = listOf(
        viewObserveTextFieldDispatchAction("ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE.ageInput", aacTextField)
    )
}
