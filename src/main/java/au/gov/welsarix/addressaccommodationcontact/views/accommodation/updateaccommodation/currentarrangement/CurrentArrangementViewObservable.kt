/*
 * Gives the current-arrangement screen a single observed property, the indexed selection at
 * UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT.selectInput, built by the base class's
 * observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.currentarrangement

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class CurrentArrangementViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * As a getter, each read calls observeIndexedProperty again instead of reusing one list.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT.selectInput"))
}
