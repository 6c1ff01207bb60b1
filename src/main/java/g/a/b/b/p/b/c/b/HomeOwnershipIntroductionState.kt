package g.a.b.b.p.b.c.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership introduction screen of the address, accommodation and contact details flow. */
class HomeOwnershipIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_introduction
}
