/*
 * Declares the one answer watched on the live-with-primary-tenant screen, the index of the chosen
 * option.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.livewithprimarytenant

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LiveWithPrimaryViewObservable (
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(
    aacViewModel = aacViewModel) {
    /**
     * observeIndex receives the dotted key for the select input, and its returned name is the
     * single entry in the list.
     */
    override fun getPropertyNames(): List<String> =
        listOf(observeIndex("LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT.selectInput"))
}
