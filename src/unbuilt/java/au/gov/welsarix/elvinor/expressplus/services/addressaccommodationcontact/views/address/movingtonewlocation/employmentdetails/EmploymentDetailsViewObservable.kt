/*
 * Holds the employment details screen's state: three text-field models plus the date picker
 * inherited from AbstractDatePickerObservable. getPropertyNames pairs each field with a dotted key
 * through the inherited helpers. The next button's handler passes each text model to clearIfEmpty
 * before forwarding the action to the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class EmploymentDetailsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    val nameModel = TextFieldModel()
    /**
     * Unlike the other two models, this one is built with the argument 2.
     */
    val contactModel = TextFieldModel(2)
    val addressModel = TextFieldModel()

    init {
        getTAG().also {
            DhsLogger.tag(it).log("EmploymentDetailsViewObservable init")
        }

        // The handler receives the action as it and forwards it unchanged. clearIfEmpty runs on
        // all three models first, so the models are already cleared when the view model gets the
        // action.
        nextButton.update(nextButtonProps()) {
            clearIfEmpty(nameModel)
            clearIfEmpty(contactModel)
            clearIfEmpty(addressModel)
            aacViewModel.dispatchAction(it)
        }
    }

    /**
     * Each helper returns a String, so the list holds four names, one per field. The date entry
     * uses the inherited datePicker.
     */
    override fun getPropertyNames(): List<String> = listOf(
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.nameInput", nameModel),
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.contactInput", contactModel),
        viewObserveTextFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.addressInput", addressModel),
        viewObserveDateFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.dateInput", this.datePicker)
    )
}
