package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofprivateaccommodation

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * Responsible for registering the data model properties needed for data binding to the
 * type of private accommodation view.
 */
class TypeOfPrivateAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Uses the options-list multi-text helper with dataModel passed in, rather than the
     * observeIndexedProperty call used by the screens that share the TypeOfAccommodation layout.
     */
    override val initialObservedProperties: List<String>
        get() {

        return listOf(
            viewObserveIndexOptionsListMultiText(
                "LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION.selectInput",
                dataModel
            )
        )
    }
}
