/*
 * Tells the shared base class which script property this screen watches: only the select input,
 * registered through observeIndexedProperty.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.caringforsomeone.peoplenotmovingwithyou

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * ViewObservable which observes the select input of the people-not-moving-with-you screen.
 */
class PeopleNotMovingWithYouViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * A computed getter, so the list and its observeIndexedProperty call are rebuilt on every
     * read.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU.selectInput"),
        )
}
