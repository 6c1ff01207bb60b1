/*
 * Holds the overseas address state: four address text fields and a spinner observable, all
 * inherited from the text field base class. Construction binds the given spinner to that spinner
 * observable under the supplied lifecycle owner. The observed properties then link each state path
 * to one of those fields.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.overseasaddress

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.ui.DhsSpinner

class OverseasAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    spinner: DhsSpinner
) : AbstractTextFieldViewObservable(aacViewModel) {

    init {
        // Runs during construction, so the spinner is attached once the fragment creates this
        // object.
        spinner.bindViewModel(spinnerObservable, lifecycleOwner)
    }

    /**
     * Rebuilt on each read. Entries run line one, line two, suburb, country, then postcode, and
     * the postcode path uses quaternaryTextField, which the fragment attaches to the postCode
     * input.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressline1",
                primaryTextField
            ),
            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressline2",
                secondaryTextField
            ),
            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressSuburbName",
                tertiaryTextField
            ),
            observeSpinner(
                "ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.countryCode",
                spinnerObservable
            ),

            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressPostcode",
                quaternaryTextField
            ),
        )
}
