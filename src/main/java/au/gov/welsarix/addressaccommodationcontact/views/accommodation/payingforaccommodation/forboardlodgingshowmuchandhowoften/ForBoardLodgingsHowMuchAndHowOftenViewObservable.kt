/*
 * Backs the board and lodgings amount screen with one amount text field and one spinner, both
 * keyed under FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN. The init block sets the field type and
 * binds the given spinner view to the inherited spinnerObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.forboardlodgingshowmuchandhowoften

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class ForBoardLodgingsHowMuchAndHowOftenViewObservable(
  aacViewModel: AddressAccommodationContactViewModel,
  lifecycleOwner: LifecycleOwner,
  spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

  init {
    // The amount type shows dollars and cents.
    primaryTextField.dhsType = "amount"

    // The spinner view comes from the fragment's inflated layout, so this observable can only be
    // built after inflation.
    spinner.bindViewModel(spinnerObservable, lifecycleOwner)
  }

  /**
   * The two keys share a prefix and differ only in their textInput and selectInput suffixes.
   */
  override val initialObservedProperties: List<String>
    get() =
    listOf(
      viewObserveTextFieldDispatchAction("PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.textInput", primaryTextField),
      observeSpinner("PAYING_FOR_ACCOMMODATION.FOR_BOARD_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.selectInput", spinnerObservable)
    )
}
