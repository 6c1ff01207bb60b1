package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.reasonnotlivingathome

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/** A view-observable for the ReasonForNotLivingAtHomeFragment. */
class ReasonForNotLivingAtHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel):
    AbstractAacViewObservable(aacViewModel)
{
  // ----- AbstractAacViewObservable overrides -----

  /** Override to specify properties to observe. */
  override val initialObservedProperties: List<String>
        get() =
    listOf(viewObserveIndexOptionsListMultiText("UPDATE_ACCOMMODATION.REASON_FOR_NOT_LIVING_AT_HOME.selectInput", dataModel))
}
