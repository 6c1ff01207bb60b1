/*
 * Supplies the fax screen's view state. It reuses the option list and text field inherited from
 * SubHeadingViewObservable and names the dispatch action each one is observed under.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.fax

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class FaxViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : SubHeadingViewObservable(aacViewModel) {
    init {
        // Sets a numeric input type, so the keyboard offers digits for the fax number.
        getTextField().setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun getObservedActions() = listOf(
        viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.FAX.selectInput", getOptionList()),
        viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.FAX.textInput", getTextField())
    )
}
