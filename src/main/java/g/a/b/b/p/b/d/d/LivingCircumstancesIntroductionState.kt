package g.a.b.b.p.b.d.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances introduction screen of the address, accommodation and contact details flow. */
class LivingCircumstancesIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_introduction
}
