package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.paysiteormooringfees

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/** A view-observable for the UpdateAccommodationPaySiteOrMooringFeesFragment. */
class UpdateAccommodationPaySiteOrMooringFeesViewObservable(aacViewModel: AddressAccommodationContactViewModel):
    AbstractAacViewObservable(aacViewModel)
{
  // ----- AbstractAacViewObservable overrides -----

  /** Override to specify properties to observe. */
  override val initialObservedProperties: List<String>
        get() =
    listOf(observeIndexedProperty("UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES.selectInput"))
}
