package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.otherphone

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class OtherPhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : SubHeadingViewObservable(aacViewModel) {
    init {
        // Only the input type changes here; the sub-heading behaviour comes from the parent class.
        textField.setInputType(2)
    }

    /**
     * The select input and the text input each get their own observed key.
     */
    override fun getObservableIds() = listOf(
            viewObserveIndexOptionsDispatchAction(
                    "ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.selectInput", indexOptions),
            viewObserveTextFieldDispatchAction(
                    "ADD_EDIT_CONTACT_DETAILS.OTHER_PHONE.textInput", textField))
}
