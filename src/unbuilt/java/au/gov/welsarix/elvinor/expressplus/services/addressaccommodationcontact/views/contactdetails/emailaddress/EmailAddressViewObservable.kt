/*
 * Wires the email address screen's text input key to the observable's textFieldModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emailaddress

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

internal class EmailAddressViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : SubHeadingViewObservable(aacViewModel) {

    /**
     * The fragment attaches its EditText to this same textFieldModel, so the input and the key
     * share one model.
     */
    override fun getObservableIds() = listOf(
        viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.EMAIL_ADDRESS.textInput", textFieldModel)
    )
}
