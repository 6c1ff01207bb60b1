/*
 * Gives the date picker screen the one property it watches, the start-date input of the address
 * add/edit form, registered through observeDateField.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.statedate

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class StartDateViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        context: Context)
    : AbstractDatePickerObservable(aacViewModel, context)
{
    /**
     * Because this is a getter, each read builds a new list and calls observeDateField again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(observeDateField("ADDRESS_ADD_EDIT.ADDRESS_START_DATE.dateInput"))

}
