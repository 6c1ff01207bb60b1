/*
 * Configures the date-of-purchase picker with fixed helper text about finding the settlement date,
 * and one observed date field keyed HOME_OWNERSHIP.DATE_OF_PURCHASE.dateInput.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.dateofpurchase

import android.content.Context
import android.text.SpannableString

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateOfPurchaseViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractDatePickerObservable(aacViewModel, context) {
    init {
        // Set in init, so the text is already on datePicker when the fragment passes the
        // observable to the binding.
        datePicker.setHelperText(SpannableString("If you are unsure, check your records to find the settlement date of the property."))
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeDateField("HOME_OWNERSHIP.DATE_OF_PURCHASE.dateInput"))
}
