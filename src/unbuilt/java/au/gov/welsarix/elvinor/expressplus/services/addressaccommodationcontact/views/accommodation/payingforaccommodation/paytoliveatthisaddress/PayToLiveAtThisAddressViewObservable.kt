/*
 * Watches the index of the chosen option under the pay-to-live-at-this-address select key. A
 * Context is passed in because the date picker base class it extends takes one.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.paytoliveatthisaddress

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class PayToLiveAtThisAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS.selectInput")
        )
    }
}
