/*
 * Links the contact type selection screen to the one view model key that holds its selected index.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contacttypeselection

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

internal class ContactTypeSelectionViewObservable(
        aacViewModel: AddressAccommodationContactViewModel
) : AbstractTextFieldViewObservable(aacViewModel) {

    /**
     * The list has a single entry, so this screen observes only that select input's index.
     */
    override fun getObservableIds() = listOf(
            observeIndex("ADD_EDIT_CONTACT_DETAILS.CONTACT_TYPE_SELECTION.selectInput")
    )
}
