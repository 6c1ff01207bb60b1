/*
 * Exposes the living situation screen's bindable state, built on the shared
 * AddressAccommodationContactViewModel passed straight to the base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituation

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivingSituationViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Lists exactly one property, the one observeIndex returns for this screen's selectInput key.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeIndex("LIVING_CIRCUMSTANCES.LIVING_SITUATION.selectInput")
    )
}
