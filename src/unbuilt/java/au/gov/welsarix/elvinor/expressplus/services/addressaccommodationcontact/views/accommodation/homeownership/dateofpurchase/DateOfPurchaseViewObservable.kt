/*
 * Supplies the date-of-purchase screen's single bound property, a date field registered through
 * observeDate under the key HOME_OWNERSHIP.DATE_OF_PURCHASE.dateInput, with the date-picker
 * behaviour inherited from AbstractDatePickerObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.dateofpurchase

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateOfPurchaseViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
    AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * This is a getter, so the list is rebuilt and observeDate is called again on each read.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeDate("HOME_OWNERSHIP.DATE_OF_PURCHASE.dateInput")
        )
}
