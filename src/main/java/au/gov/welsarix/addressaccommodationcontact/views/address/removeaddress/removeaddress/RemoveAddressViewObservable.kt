package au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.removeaddress

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class RemoveAddressViewObservable (
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * textMessage is read once, when this list is built. The date field and the banner are
     * the only properties registered.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeDateField("ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS.dateInput"),
            viewObserveMessageBox(context, "ADDRESS_REMOVE_ADDRESS.REMOVE_ADDRESS.banner", this.textMessage)
        )
}
