package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeoffreeaccommodation

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * Responsible for registering the data model properties needed for data binding to the
 * TypeOfAccommodation view.
 */
class TypeOfFreeAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Only this one indexed property is observed at first. The shared layout is also used by other
     * screens, so this path is what sets this screen apart.
     */
    override val initialObservedProperties: List<String>
        get() {
        return listOf(
            observeIndexedProperty("LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION.selectInput")
        )
    }
}
