/*
 * Configures the amount screen's model. At construction it makes textFieldOne a numeric amount
 * field with sub-text from resources, and it binds the inherited spinner model to the given
 * widget. getPropertyNames then names the two watched keys: the currency input, tied to
 * textFieldOne, and the select input, tied to the spinner.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.totalamountbeingcharged

import android.content.res.Resources
import android.text.InputType

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

import au.gov.welsarix.centrelinkexpressplus.R

class TotalAmountBeingChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    resources: Resources,
    lifecycleOwner: LifecycleOwner,
    drop_down_value_spinner : DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {
    init {
        textFieldOne.setDhsType("amount")
        // The decimal flag lets amounts with cents be typed.
        textFieldOne.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // The sub-text is read once here, so it does not change if the resources change later.
        textFieldOne.setSubText(resources.getString(R.string.sub_text_total_amount_being_charged))

        drop_down_value_spinner.bindModel(spinner, lifecycleOwner)
    }
    /**
     * Both keys share the TOTAL_AMOUNT_BEING_CHARGED prefix. The text-field key dispatches an
     * action, while the other key observes the spinner.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction("PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED.currencyInput", textFieldOne),
            observeSpinner("PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED.selectInput",spinner)
        )
    }
}
