package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

internal class NetAmountChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractNetAmountObservable(aacViewModel) {
    init {
        // Both settings are made in init, before the first state update reaches the field.
        amountField.setDhsType("amount")
        // TYPE_CLASS_NUMBER alone has no decimal flag, so only whole numbers can be typed: "250"
        // is accepted, "250.50" is not.
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER)
        // The parameter is the spinner view; this.spinner is the inherited spinner model
        spinner.bind(this.spinner, lifecycleOwner)
    }

    /**
     * These keys tie this screen to the NET_AMOUNT_CHARGED state, one for the amount and one for
     * the spinner.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.currencyInput",
                amountField
            ),
            observeSpinner("NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.selectInput", this.spinner)
        )
    }
}
