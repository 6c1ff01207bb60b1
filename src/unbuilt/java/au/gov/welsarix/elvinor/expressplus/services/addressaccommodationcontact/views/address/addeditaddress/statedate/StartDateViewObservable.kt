/*
 * Supplies the date-picker screen with the one property it watches, a date field named by a dotted
 * key, and passes the Context through to AbstractDatePickerObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.statedate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class StartDateViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
        AbstractDatePickerObservable(aacViewModel, context) {

    override fun getPropertyNames(): List<String> {
        // Only one name is returned, so only this date field is watched.
        return listOf(observeDate("ADDRESS_ADD_EDIT.ADDRESS_START_DATE.dateInput"))
    }
}
