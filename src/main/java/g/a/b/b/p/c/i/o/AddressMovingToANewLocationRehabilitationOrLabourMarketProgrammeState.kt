package g.a.b.b.p.c.i.o

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location rehabilitation or labour market programme screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationRehabilitationOrLabourMarketProgrammeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_rehabilitation_or_labour_market_programme
}
