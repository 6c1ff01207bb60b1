package g.a.b.b.p.b.d.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances live with primary tenant screen of the address, accommodation and contact details flow. */
class LivingCircumstancesLiveWithPrimaryTenantState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_live_with_primary_tenant
}
