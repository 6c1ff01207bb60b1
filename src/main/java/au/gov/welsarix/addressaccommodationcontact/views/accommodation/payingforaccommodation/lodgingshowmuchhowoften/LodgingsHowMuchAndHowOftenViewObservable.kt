/*
 * Backs the lodgings amount screen with the same shape as the board and lodgings observable, an
 * amount text field and a spinner, but keyed under FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.lodgingshowmuchhowoften

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class LodgingsHowMuchAndHowOftenViewObservable(
  aacViewModel: AddressAccommodationContactViewModel,
  lifecycleOwner: LifecycleOwner,
  spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

  init {
    // The amount type shows dollars and cents.
    primaryTextField.dhsType = "amount"

    // This binding uses the lifecycle owner passed in, which the fragment supplies as its view
    // lifecycle owner.
    spinner.bindViewModel(spinnerObservable, lifecycleOwner)
  }

  /**
   * The keys name this screen's textInput and selectInput fields.
   */
  override val initialObservedProperties: List<String>
    get() =
    listOf(
      viewObserveTextFieldDispatchAction("PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.textInput", primaryTextField),
      observeSpinner("PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.selectInput", spinnerObservable)
    )
}
