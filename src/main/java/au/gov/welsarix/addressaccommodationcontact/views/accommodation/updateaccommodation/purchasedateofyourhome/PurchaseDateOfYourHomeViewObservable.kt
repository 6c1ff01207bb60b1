package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.purchasedateofyourhome

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

/** A view-observable for the PurchaseDateOfYourHomeFragment. */
class PurchaseDateOfYourHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context):
    AbstractDatePickerObservable(aacViewModel, context)
{
  // ----- AbstractAacViewObservable overrides -----

  /** Override to specify properties to observe. */
  override val initialObservedProperties: List<String>
        get() =
    listOf(observeDateField("UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME.dateInput"))
}
