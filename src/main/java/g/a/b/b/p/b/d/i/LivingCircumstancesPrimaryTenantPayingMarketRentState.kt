package g.a.b.b.p.b.d.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances primary tenant paying market rent screen of the address, accommodation and contact details flow. */
class LivingCircumstancesPrimaryTenantPayingMarketRentState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_primary_tenant_paying_market_rent
}
