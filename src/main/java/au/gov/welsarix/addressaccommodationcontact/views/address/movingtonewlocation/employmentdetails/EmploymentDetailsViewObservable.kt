package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

/**
 * View Observable for the moving to a new location employment details screen.
 */
class EmploymentDetailsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /** Input model for the Name field */
    val nameField: AmountInputModel = AmountInputModel()

    /** Input model for the Contact details field */
    val contactField: AmountInputModel = AmountInputModel(2)

    /** Input model for the Address field */
    val addressField: AmountInputModel = AmountInputModel()

    /**
     * All keys share the EMPLOYMENT_DETAILS prefix; datePicker is inherited from
     * AbstractDatePickerObservable and is observed alongside the text fields.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.nameInput", nameField),
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.contactInput", contactField),
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.addressInput", addressField),
        viewObserveDateFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.dateInput", datePicker)
    )

    init {
        Logger.tag(TAG).log("EmploymentDetailsViewObservable init")

        // Clean up the fields before moving on from this screen.
        nextButton.update(this.nextOptions()) {
            // All three fields go through clearTextFieldIfEmpty, so each one is handled on its own
            // whether or not the others are blank.
            clearTextFieldIfEmpty(nameField)
            clearTextFieldIfEmpty(contactField)
            clearTextFieldIfEmpty(addressField)
            // The dispatch comes last, so the view model gets the action only after all three
            // fields have been cleaned up.
            aacViewModel.dispatchAction(it)
        }
    }
}
