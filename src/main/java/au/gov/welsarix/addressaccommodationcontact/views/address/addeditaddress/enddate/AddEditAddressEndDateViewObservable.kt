/*
 * Declares what the end date picker watches: one date field path in the address add/edit end date
 * section, registered through the date picker base class.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.enddate

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class AddEditAddressEndDateViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                          context: Context) :
    AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * This getter has no backing field, so observeDateField runs again on every read of the
     * property.
     */
    override val initialObservedProperties: List<String>
        get() {
        return listOf(observeDateField(
            "ADDRESS_ADD_EDIT.ADDRESS_END_DATE.dateInput",
        ))
    }
}
