package g.a.b.b.p.c.e.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address caring for someone people not moving with you screen of the address, accommodation and contact details flow. */
class AddressCaringForSomeonePeopleNotMovingWithYouState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_caring_for_someone_people_not_moving_with_you
}
