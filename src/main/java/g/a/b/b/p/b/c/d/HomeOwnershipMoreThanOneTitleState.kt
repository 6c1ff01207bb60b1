package g.a.b.b.p.b.c.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership more than one title screen of the address, accommodation and contact details flow. */
class HomeOwnershipMoreThanOneTitleState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_more_than_one_title
}
