/*
 * Wires the inherited datePicker to the remove-contact end-date input key through the base class's
 * date-field helper, and returns the id that helper produces as the screen's only observed entry.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.enddate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class RemoveContactEndDateViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractDatePickerObservable(aacViewModel, context) {

    override fun getObservableIds(): List<String> = listOf(
            viewObserveDateFieldDispatchAction("REMOVE_CONTACT_DETAILS.END_DATE.dateInput", datePicker)
    )
}
