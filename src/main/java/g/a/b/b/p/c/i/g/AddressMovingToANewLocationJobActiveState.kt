package g.a.b.b.p.c.i.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location job active screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationJobActiveState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_job_active
}
