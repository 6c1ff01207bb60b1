/*
 * Holds the state for the pay-how-much-and-how-often screen. It is set up like the lodgings
 * observable: a decimal amount field plus a spinner linked to the inherited spinner state.
 * getPropertyNames also registers instructional text as a subheading. It returns three results:
 * the text input, the subheading and the select input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.payhowmuchandhowoften

import android.text.InputType

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class PayHowMuchAndHowOftenViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

    init {
        textFieldOne.setDhsType("amount")
        // Number keypad with a decimal point, so amounts with cents can be typed.
        textFieldOne.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The parameter spinner is the widget and this.spinner is the inherited property, so the
        // view is bound to the observable's own spinner state.
        spinner.bind(this.spinner, lifecycleOwner)
    }

    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.textInput",
                textFieldOne
            ),
            observeSubHeading("PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.instructionalText", textFieldOne),
            observeSpinner("PAYING_FOR_ACCOMMODATION.PAY_HOW_MUCH_AND_HOW_OFTEN.selectInput", spinner)
        )
    }
}
