/*
 * Points the shared select-input base at the live-with-primary-tenant property, the only entry
 * this screen observes.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livewithprimarytenant

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LiveWithPrimaryViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() {
        // The getter stores no result, so the list is rebuilt on each read of the property.
        return listOf(
            observeIndexedProperty("LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT.selectInput")
        )
    }
}
