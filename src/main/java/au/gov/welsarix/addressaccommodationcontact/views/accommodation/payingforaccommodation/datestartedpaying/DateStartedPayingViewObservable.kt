/*
 * Names the one observed field for this date picker screen, a date input keyed under the
 * paying-for-accommodation section, and takes the rest of its behaviour from the shared date
 * picker base.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.datestartedpaying

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateStartedPayingViewObservable(
  aacViewModel: AddressAccommodationContactViewModel,
  context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

  /**
   * Written as a getter, so the list is built again on each read.
   */
  override val initialObservedProperties: List<String>
        get() {
    return listOf(
      observeDateField("PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING.dateInput")
    )
  }
}
