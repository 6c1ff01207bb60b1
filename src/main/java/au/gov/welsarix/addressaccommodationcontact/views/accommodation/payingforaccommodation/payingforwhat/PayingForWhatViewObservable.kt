/*
 * Exposes a single observed property for the paying-for-what screen: the selectInput key, which
 * viewObserveIndexOptionsListMultiText reads into dataModel.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.payingforwhat

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PayingForWhatViewObservable(
  aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
  override val initialObservedProperties: List<String>
        get() {
    return listOf(
      viewObserveIndexOptionsListMultiText(
        "PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT.selectInput", dataModel
      )
    )
  }
}
