package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeopleyouownthehomewith

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/** A view-observable for the OtherPeopleYouLiveWithOwnTheHomeFragment. */
class OtherPeopleYouLiveWithOwnTheHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel):
    AbstractAacViewObservable(aacViewModel)
{
  /**
   * This runs after the AbstractAacViewObservable constructor, so indexOptions already exists. The
   * help text applies only to this screen.
   */
  init
  {
    // Set the help text shown with the index options
    indexOptions.subText = ("This includes paying off a mortgage.")
  }


  // ----- AbstractAacViewObservable overrides -----

  /** Override to specify properties to observe. */
  override val initialObservedProperties: List<String>
        get() =
    listOf(observeIndexedProperty("UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME.selectInput"))
}
