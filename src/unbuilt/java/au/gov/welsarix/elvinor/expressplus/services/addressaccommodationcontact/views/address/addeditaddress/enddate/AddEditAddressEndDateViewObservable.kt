/*
 * Registers the address end-date input with the view model. The date-picker behaviour comes from
 * the base class, and this class only supplies the property path.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.enddate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class AddEditAddressEndDateViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                          context: Context) :
    AbstractDatePickerObservable(aacViewModel, context) {

    override fun getPropertyNames(): List<String> {
        // A single registration, so this screen reads and writes only the dateInput property.
        return listOf(
            observeDate("ADDRESS_ADD_EDIT.ADDRESS_END_DATE.dateInput")
        )
    }
}
