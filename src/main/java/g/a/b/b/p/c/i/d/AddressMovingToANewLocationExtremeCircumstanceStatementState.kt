package g.a.b.b.p.c.i.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location extreme circumstance statement screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationExtremeCircumstanceStatementState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_extreme_circumstance_statement
}
