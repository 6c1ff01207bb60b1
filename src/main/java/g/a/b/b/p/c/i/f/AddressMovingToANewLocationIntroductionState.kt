package g.a.b.b.p.c.i.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location introduction screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_introduction
}
