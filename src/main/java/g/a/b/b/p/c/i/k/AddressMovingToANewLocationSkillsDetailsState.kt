package g.a.b.b.p.c.i.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location skills details screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationSkillsDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_skills_details
}
