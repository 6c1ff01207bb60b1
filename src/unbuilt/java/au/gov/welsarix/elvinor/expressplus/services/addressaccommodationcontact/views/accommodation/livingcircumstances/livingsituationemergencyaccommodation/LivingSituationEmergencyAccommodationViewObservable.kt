/*
 * Supplies bindable state for the emergency accommodation living situation screen from the shared
 * view model, which it hands unchanged to AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituationemergencyaccommodation

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivingSituationEmergencyAccommodationViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The single listed property comes from observeIndex on this screen's selectInput key, which
     * is the only thing that sets it apart from the other option-list observables.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeIndex("LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION.selectInput")
    )
}
