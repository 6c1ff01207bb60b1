/*
 * Gives the home-phone screen its dispatch actions. Selections in the inherited option list and
 * input in the inherited text field are observed under HOME_PHONE action names.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.homephone

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class HomePhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : SubHeadingViewObservable(aacViewModel) {
    init {
        // Set at construction, so the numeric input type is already in place when the fragment
        // gets the text field and attaches its EditText.
        getTextField().setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun getObservedActions() = listOf(
        viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.HOME_PHONE.selectInput", getOptionList()),
        viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.HOME_PHONE.textInput", getTextField())
    )

}
