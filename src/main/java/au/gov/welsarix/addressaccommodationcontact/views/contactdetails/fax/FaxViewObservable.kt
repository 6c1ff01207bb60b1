/*
 * Backs the fax screen with an indexed option set and a numeric text field, each observed under
 * its own fax key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.fax

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable

class FaxViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : SubHeadingViewObservable(aacViewModel) {

    /**
     * Runs after the SubHeadingViewObservable constructor, so the inherited textField already
     * exists when its input type is set.
     */
    init {
        // 2 is InputType.TYPE_CLASS_NUMBER
        textField.inputType = 2
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.FAX.selectInput", indexOptions),
            viewObserveTextFieldDispatchAction("ADD_EDIT_CONTACT_DETAILS.FAX.textInput", textField)
        )
}
