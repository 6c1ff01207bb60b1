/*
 * Registers a single dispatch action for the internet service provider screen, tied to the
 * inherited text field. Unlike fax and home phone, no option-list action is observed and the input
 * type is left unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.internetserviceprovider

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class InternetServiceProviderViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : SubHeadingViewObservable(aacViewModel) {

    override fun getObservedActions() = listOf(
        viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER.textInput", getTextField())
    )
}
