/*
 * Date picker observable for the end date of a contact removal. It passes a Context to its base
 * class and binds the inherited datePicker to the end-date dispatch key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.enddate

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class RemoveContactEndDateViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                         context: Context)
    : AbstractDatePickerObservable(aacViewModel, context) {
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveDateFieldDispatchAction(
                    "REMOVE_CONTACT_DETAILS.END_DATE.dateInput", datePicker))
}
