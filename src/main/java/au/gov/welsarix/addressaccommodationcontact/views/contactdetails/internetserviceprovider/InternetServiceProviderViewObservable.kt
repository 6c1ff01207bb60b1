/*
 * Adds one observed text field, keyed
 * ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER.textInput, to SubHeadingViewObservable.
 * Unlike the phone observables, it observes no index options and leaves textField.inputType as
 * inherited.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.internetserviceprovider

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class InternetServiceProviderViewObservable(aacViewModel: AddressAccommodationContactViewModel):
    SubHeadingViewObservable(aacViewModel) {
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER.textInput", textField)
        )
}
