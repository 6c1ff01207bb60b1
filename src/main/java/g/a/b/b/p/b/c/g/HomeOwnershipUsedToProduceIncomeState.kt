package g.a.b.b.p.b.c.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership used to produce income screen of the address, accommodation and contact details flow. */
class HomeOwnershipUsedToProduceIncomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_used_to_produce_income
}
