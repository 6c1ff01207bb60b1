/*
 * Exposes the bindable state of the primary tenant market rent screen, built on the shared view
 * model passed unchanged to AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.primaytenantpayingmarketrent

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PrimaryTenantPayingMarketRentViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * One property is listed, from observeIndex on this screen's selectInput key; the package
     * directory is spelled primaytenantpayingmarketrent, not like the class name.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeIndex("LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT.selectInput")
    )
}
