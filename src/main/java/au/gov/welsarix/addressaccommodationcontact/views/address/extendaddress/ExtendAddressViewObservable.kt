/*
 * Observes a date field and a banner message for the extend-address screen, binding each banner
 * value into a message-box model tinted with the primary colour.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable
import shared.app.base.res.ColorIds
import shared.app.modules.widgets.utils.ContextUtils
import app.models.MessageBoxViewItem as DatePickerModel

class ExtendAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) :
    AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * Created once per observable, with the primary colour resolved from the given context.
     */
    var datePicker2 = DatePickerModel(
        ContextUtils.getColor(context, ColorIds.primary)
    )

    /**
     * Kept because a constructor parameter is not visible inside methods such as updateDatePicker.
     */
    private val appContext = context

    // Values observed for the banner message are applied to the date picker model.
    private fun updateDatePicker (value: Map<String, Any>?) {
        datePicker2.bind(value, appContext)
    }

    override val initialObservedProperties: List<String>
        get() =
        listOf(observeDateField("ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.dateInput")
        ,viewObserve<Map<String, Any>?>("ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.bannerMessage"){
                // A null banner value is passed straight through to bind.
                updateDatePicker(it)
            })
}
