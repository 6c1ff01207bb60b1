package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

/**
 * View observable for sharer's age screen.
 */
class SharersAgeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Model for the age entry text field.
     */
    val ageField =
        AmountInputModel().apply {
            inputType = 2
        }

    init {
        // Commit the age field before the tapped action is passed on to the view model.
        nextButton.update(nextOptions()) { onTapped: String ->
            clearTextFieldIfEmpty(ageField)
            // Dispatch must come after the commit; in the other order the view model would handle
            // the tap without the age still being typed.
            aacViewModel.dispatchAction(onTapped)
        }
    }

    /**
     * A getter, so a new list is built on every read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE.ageInput",
                ageField
            )
        )

}
