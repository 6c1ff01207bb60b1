package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofgovernmenthousing

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * Responsible for registering the data model properties needed for data binding to the
 * TypeOfAccommodation view.
 */
class TypeOfGovtHousingViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Observes one indexed property. The layout is shared with sibling screens, so this path is
     * what sets this screen's content apart.
     */
    override val initialObservedProperties: List<String>
        get() {
        return listOf(
            observeIndexedProperty("LIVING_CIRCUMSTANCES.TYPE_OF_GOVERNMENT_HOUSING.selectInput")
        )
    }
}
