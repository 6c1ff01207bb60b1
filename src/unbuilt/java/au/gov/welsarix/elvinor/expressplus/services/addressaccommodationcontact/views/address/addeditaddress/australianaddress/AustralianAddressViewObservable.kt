/*
 * Connects the Australian address form to view-model property paths. The init block binds the
 * spinner widget passed in to the base class's spinner state. getPropertyNames returns one String
 * per registration, pairing each ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION path with the text
 * field or spinner that holds its value.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.australianaddress

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class AustralianAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel,
                                      lifecycleOwner: LifecycleOwner,
                                      spinner: DhsSpinner) :
    AbstractTextFieldViewObservable(aacViewModel) {

    init {
        // The constructor parameter spinner, the widget, hides the inherited property, so
        // this.spinner is needed to reach the base class's state. The parameter has no val, so it
        // is visible only in initializers like this one.
        spinner.bind(this.spinner, lifecycleOwner)
    }

    override fun getPropertyNames(): List<String> {
        // Here the bare name spinner in observeSpinner refers to the inherited property, because
        // the constructor parameter is not in scope inside a member function.
        return listOf(viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressline1",
            this.textFieldOne),
            viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressline2",
                this.textFieldTwo),
            viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressSuburbName",
                this.textFieldThree),
            observeSpinner("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressStateCode", spinner),
            viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.AUSTRALIAN_ADDRESS_COLLECTION.addressPostcode",
                this.textFieldFour))
    }
}
