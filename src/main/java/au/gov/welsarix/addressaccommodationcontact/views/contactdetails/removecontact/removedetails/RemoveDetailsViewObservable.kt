/*
 * Observable for choosing which contact details to remove. It watches a sub-text value and shows
 * it on the option selector, and it binds that selector to its dispatch key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.removedetails

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RemoveDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {
    override val initialObservedProperties: List<String>
        get() = listOf(viewObserve<String?>(
            "REMOVE_CONTACT_DETAILS.REMOVE_DETAILS.subText") {
        setSubText(it)
    }, viewObserveIndexOptionsDispatchAction(
            "REMOVE_CONTACT_DETAILS.REMOVE_DETAILS.selectInput", indexOptions))

    /**
     * A null value becomes an empty string, so this method never sets the selector's subText to
     * null.
     */
    fun setSubText(value: String?) {
        indexOptions.subText = value ?: ""
    }
}
