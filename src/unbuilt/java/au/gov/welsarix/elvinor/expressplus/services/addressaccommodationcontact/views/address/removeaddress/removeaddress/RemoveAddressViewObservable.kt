/*
 * Observes the removal date and the banner for the remove-address screen. Date handling comes from
 * AbstractDatePickerObservable, and the banner reads its state from the message box observable
 * that the base supplies.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.removeaddress

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class RemoveAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
) : AbstractDatePickerObservable(
    aacViewModel, context
) {
    /**
     * The list has two names: the date-input key and the banner key.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeDate("ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS.dateInput"),
            viewObserveMessageBox(context, "ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS.banner", getMessageBoxObservable())
        )
}
