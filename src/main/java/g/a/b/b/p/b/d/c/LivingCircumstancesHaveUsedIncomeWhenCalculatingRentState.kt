package g.a.b.b.p.b.d.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances have used income when calculating rent screen of the address, accommodation and contact details flow. */
class LivingCircumstancesHaveUsedIncomeWhenCalculatingRentState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_have_used_income_when_calculating_rent
}
