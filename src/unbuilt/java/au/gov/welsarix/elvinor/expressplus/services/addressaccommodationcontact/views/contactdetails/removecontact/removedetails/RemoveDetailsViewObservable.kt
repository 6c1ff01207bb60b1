/*
 * Observes two keys for the remove-details step. Changes to the subtext key are copied into
 * indexOptions.text through updateSubText, and the select input key is bound to the same
 * indexOptions control.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.removedetails

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RemoveDetailsViewObservable(
        aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    override fun getObservableIds(): List<String> = listOf(
            viewObserve(
                    "REMOVE_CONTACT_DETAILS.REMOVE_DETAILS.subText",
                    doOnChange = { updateSubText(it) }
            ),
            viewObserveIndexOptionsDispatchAction(
                    "REMOVE_CONTACT_DETAILS.REMOVE_DETAILS.selectInput",
                    indexOptions
            )
    )

    /**
     * A null value becomes the empty string, so text is never set to null. For example, null gives
     * "" and "Home" gives "Home".
     */
    fun updateSubText(text: String?) {
        indexOptions.text = (text ?: "")
    }
}
