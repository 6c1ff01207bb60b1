/*
 * Holds the state for the lodgings amount-and-frequency screen. The init block sets up the first
 * text field as a decimal amount and links the spinner widget to the inherited spinner state.
 * getPropertyNames registers the text input and the select input under their
 * PAYING_FOR_ACCOMMODATION keys and returns the two results as a list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.lodgingshowmuchhowoften

import android.text.InputType

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class LodgingsHowMuchAndHowOftenViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

    init {
        textFieldOne.setDhsType("amount")
        // The decimal flag lets amounts with cents be typed.
        textFieldOne.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // The constructor parameter spinner is the widget, and this.spinner is the inherited
        // property of the same name. The widget is therefore bound to the observable's own spinner
        // state for as long as lifecycleOwner lasts.
        spinner.bind(this.spinner, lifecycleOwner)
    }

    /**
     * These keys differ from the pay-how-much screen's keys only in the middle segment, so each
     * screen reads its own content.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.textInput",
                textFieldOne
            ),
            observeSpinner(
                "PAYING_FOR_ACCOMMODATION.FOR_LODGINGS_HOW_MUCH_AND_HOW_OFTEN.selectInput",
                spinner
            )
        )
    }
}
