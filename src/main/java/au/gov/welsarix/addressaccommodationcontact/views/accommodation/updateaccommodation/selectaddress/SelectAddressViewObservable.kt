/*
 * Gives the address-selection screen its data: building it writes a fixed note onto the shared
 * dataModel, and one indexed multi-text options list is observed under a single key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.selectaddress

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SelectAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {
    init {
        dataModel.accLetterAdditionalInformationString = "Accommodation can only be recorded for one address."
    }

    /**
     * A getter, so the list is rebuilt on every read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserveIndexOptionsListMultiText(
            "UPDATE_ACCOMMODATION.SELECT_ADDRESS.selectInput", dataModel
        )
    )
}
