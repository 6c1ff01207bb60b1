package g.a.b.b.p.c.i.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location employment details screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationEmploymentDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_employment_details
}
