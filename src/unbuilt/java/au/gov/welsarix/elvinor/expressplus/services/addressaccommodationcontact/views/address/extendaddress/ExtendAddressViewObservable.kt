/*
 * Drives the extend-address screen as a date-picker observable: it observes a date input and a
 * banner message, and routes the banner's value map into pickerStyle, a MessageBoxViewItem the
 * layout can read.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress

import android.content.Context
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
    ) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * Starts with the bt_elvinor_blue color, resolved through the held context.
     */
    val pickerStyle = MessageBoxViewItem(
        context.getColorCompat(R.color.bt_elvinor_blue)
    )

    private fun applyValues(valuesMap: Map<String, Any?>?) {
        pickerStyle.applyValues(valuesMap, context)
    }

    /**
     * The banner lambda forwards each received map, null included, to applyValues.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeDate("ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.dateInput"),
            viewObserve("ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.bannerMessage") { applyValues(it) }
        )

}
