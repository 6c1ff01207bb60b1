package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.totalamountbeingcharged

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner
import generated.app.base.resources.StringIds

class TotalAmountBeingChargedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, resources: Resources, lifecycleOwner: LifecycleOwner, spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

    init {
        // Amount field with two decimal places
        primaryTextField.dhsType = "amount"
        // Amounts carry cents, so two places: the amount type shows dollars and cents. The label
        // stands until the flow gives one.
        primaryTextField.update(mapOf("label" to resources.getString(StringIds.total_amount_label)))

        // The spinner observes through the lifecycle owner passed in, which is the fragment's view
        // lifecycle.
        spinner.bindViewModel(spinnerObservable, lifecycleOwner)
    }

    /**
     * Rebuilt on each read. The currency input and the select input share the
     * TOTAL_AMOUNT_BEING_CHARGED prefix.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction("PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED.currencyInput", primaryTextField),
            observeSpinner("PAYING_FOR_ACCOMMODATION.TOTAL_AMOUNT_BEING_CHARGED.selectInput", spinnerObservable)
        )
}
