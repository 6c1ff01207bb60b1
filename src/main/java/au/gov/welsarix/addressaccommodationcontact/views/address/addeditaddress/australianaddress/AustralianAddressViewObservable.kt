/*
 * Links the Australian address form to the shared view model. At construction the state spinner is
 * bound to the inherited spinnerObservable. Then the four inherited text fields and the spinner
 * are each observed under their own address-collection key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.australianaddress

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class AustralianAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel, lifecycleOwner: LifecycleOwner, spinner: DhsSpinner) :
    AbstractTextFieldViewObservable(aacViewModel) {

    init {
        // Runs during construction, before the fragment sets the binding variable.
        spinner.bindViewModel(spinnerObservable, lifecycleOwner)
    }

    /**
     * Listed in form order: line one, line two, suburb, state, postcode. Postcode uses
     * quaternaryTextField even though it comes after the spinner.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserveTextFieldDispatchAction(
            "ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressline1",
            primaryTextField
        ),
        viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressline2", secondaryTextField),
        viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressSuburbName", tertiaryTextField),
        observeSpinner("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressStateCode", spinnerObservable),
        viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressPostcode", quaternaryTextField)
    )
}
