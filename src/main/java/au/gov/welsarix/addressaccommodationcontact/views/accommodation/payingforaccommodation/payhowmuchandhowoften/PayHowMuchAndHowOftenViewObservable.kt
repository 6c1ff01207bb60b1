/*
 * Sets up the state for the amount-and-frequency screen during construction: the shared text field
 * is typed as an amount with decimal number input, and the given spinner is bound to
 * spinnerObservable. initialObservedProperties then ties three PAY_HOW_MUCH_AND_HOW_OFTEN keys to
 * the text field, its instructional text and the spinner.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.payhowmuchandhowoften

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class PayHowMuchAndHowOftenViewObservable(
  aacViewModel: AddressAccommodationContactViewModel,
  lifecycleOwner: LifecycleOwner,
  spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {
  init {
    primaryTextField.dhsType = "amount"
    // TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL gives a numeric keyboard that also
    // accepts a decimal point, so a value like 12.50 can be typed.
    primaryTextField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    spinner.bindViewModel(spinnerObservable, lifecycleOwner)
  }

  override val initialObservedProperties: List<String>
    get() = listOf(
    viewObserveTextFieldDispatchAction(
      "PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.textInput",
      primaryTextField
    ),
    viewObserveDhsText(
      "PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.instructionalText",
      primaryTextField.instructionalText
    ),
    observeSpinner(
      "PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.selectInput",
      spinnerObservable
    )
  )
}
