/*
 * Configures the work-phone subheading screen and exposes its option list and text field under two
 * property names, each of which dispatches actions.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.workphone

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

/**
 * Work phone view observable logic
 */
class WorkPhoneViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
        SubHeadingViewObservable(aacViewModel) {

    init {
        // The input type is set once, during construction, before the fragment binds the field.
        textFieldViewModel.setInputType(2)

        // On a subheading tap, the text field is cleared if it is empty, and then the tap's action
        // is dispatched to the view model.
        metaDataEvent.update(subHeadingModel) { onTapped ->
            clearIfEmpty(textFieldViewModel)
            aacViewModel.dispatchAction(onTapped)
        }
    }

    override fun getPropertyNames() = listOf(
        viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.WORK_PHONE.selectInput", indexOptions),
        viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.WORK_PHONE.textInput", textFieldViewModel)
    )
}
