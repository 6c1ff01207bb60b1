package g.a.b.b.p.c.i.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location family member start date screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationFamilyMemberStartDateState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_family_member_start_date
}
