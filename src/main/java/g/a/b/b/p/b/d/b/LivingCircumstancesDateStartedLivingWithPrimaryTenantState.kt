package g.a.b.b.p.b.d.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances date started living with primary tenant screen of the address, accommodation and contact details flow. */
class LivingCircumstancesDateStartedLivingWithPrimaryTenantState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_date_started_living_with_primary_tenant
}
