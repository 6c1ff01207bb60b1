/*
 * Backs the pay-to-live screen with the date picker base class, which takes a context as well as
 * the view model, and observes one indexed property, the screen's selectInput key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.paytoliveatthisaddress

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class PayToLiveAtThisAddressViewObservable(
  aacViewModel: AddressAccommodationContactViewModel,
  context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {
  override val initialObservedProperties: List<String>
    get() = listOf(
      observeIndexedProperty(
        "PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS.selectInput"
      )
    )
}
