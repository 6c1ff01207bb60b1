package g.a.b.b.p.c.h.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address extend address away from home screen of the address, accommodation and contact details flow. */
class AddressExtendAddressAwayFromHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_extend_address_away_from_home
}
