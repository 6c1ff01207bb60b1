/*
 * Lists the two fields the confirm-address screen observes: the select input, paired with the
 * inherited option list model, and the banner message, shown through the inherited subheading
 * model using the stored context.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmmygovaddress.confirmaddress

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ConfirmAddressViewObservable(private val context: Context,
    aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override fun getObservableIds(): List<String> = listOf(
        viewObserveIndexOptionsDispatchAction("ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.selectInput", optionListModel),
        viewObserveMessageBox(
            context,
            "ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.bannerMessage",
            subHeadingModel
        )
    )
}
