/*
 * Binds the primary tenant market rent question to a single indexed selectInput path in the view
 * model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.primaytenantpayingmarketrent

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PrimaryTenantPayingMarketRentViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Rebuilt on every read because it is a getter, not a stored list.
     */
    override val initialObservedProperties get() = listOf(
        observeIndexedProperty("LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT.selectInput")
    )
}
