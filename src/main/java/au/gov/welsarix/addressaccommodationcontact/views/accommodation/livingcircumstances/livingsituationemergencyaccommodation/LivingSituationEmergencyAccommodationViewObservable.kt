/*
 * Declares which view-model property the emergency accommodation question watches: a single
 * indexed path ending in selectInput.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituationemergencyaccommodation

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivingSituationEmergencyAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * A getter, so each read builds a fresh list rather than returning a cached one.
     */
    override val initialObservedProperties get() = listOf(
        observeIndexedProperty("LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION.selectInput")
    )
}
