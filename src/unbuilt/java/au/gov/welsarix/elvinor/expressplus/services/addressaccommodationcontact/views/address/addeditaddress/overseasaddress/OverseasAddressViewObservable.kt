/*
 * Maps the overseas address form onto keys under ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION,
 * using four text fields and a spinner from AbstractTextFieldViewObservable. At construction it
 * binds the given DhsSpinner view to that inherited spinner.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.overseasaddress

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class OverseasAddressViewObservable(aacViewModel : AddressAccommodationContactViewModel,
									lifecycleOwner : LifecycleOwner,
									spinner : DhsSpinner) : AbstractTextFieldViewObservable(
	aacViewModel) {

	init {
		// The receiver is the constructor parameter, and this.spinner is the inherited property,
		// so the two spinner names refer to different objects.
		spinner.bind(this.spinner, lifecycleOwner)
	}

	/**
	 * Country comes fourth in this list, between suburb and postcode. Each key must stay paired
	 * with the field that the fragment attaches to the matching input.
	 */
	override fun getPropertyNames () : List<String> =
		listOf(viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressline1", textFieldOne),
			   viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressline2", textFieldTwo),
			   viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressSuburbName", textFieldThree),
			   observeSpinner("ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.countryCode", spinner),
			   viewObserveTextFieldDispatchAction("ADDRESS_ADD_EDIT.OVERSEAS_ADDRESS_COLLECTION.addressPostcode", textFieldFour)
		)
}
