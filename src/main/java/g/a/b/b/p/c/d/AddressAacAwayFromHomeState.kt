package g.a.b.b.p.c.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address aac away from home screen of the address, accommodation and contact details flow. */
class AddressAacAwayFromHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_aac_away_from_home
}
