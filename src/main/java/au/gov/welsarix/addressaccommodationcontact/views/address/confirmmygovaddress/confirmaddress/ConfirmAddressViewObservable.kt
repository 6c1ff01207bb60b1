package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.confirmaddress

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * ViewObservable which binds to the view in XML.
 * The ids returned by [initialObservedProperties] tell which data
 * should be observable by the Views.
 */
class ConfirmAddressViewObservable(
    private val context: Context,
    aacViewModel: AddressAccommodationContactViewModel,
) : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        // indexOptions and textMessage are not declared here, so they come from the base class.
        get() = listOf(
            viewObserveIndexOptionsDispatchAction(
                jsPropertyToObserve = "ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.selectInput",
                listOptions = indexOptions,
            ),

            viewObserveMessageBox(
                context,
                jsPropertyToObserve = "ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.bannerMessage",
                msgBox = textMessage,
            ),
        )
}
