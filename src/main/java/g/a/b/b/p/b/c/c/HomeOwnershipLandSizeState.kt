package g.a.b.b.p.b.c.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership land size screen of the address, accommodation and contact details flow. */
class HomeOwnershipLandSizeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_land_size
}
