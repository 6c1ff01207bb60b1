package g.a.b.b.p.c.i.m

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location public housing details screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationPublicHousingDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_public_housing_details
}
