package g.a.b.b.p.c.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The address caring for someone caring for someone screen of the address, accommodation and contact details flow. */
class AddressCaringForSomeoneCaringForSomeoneState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_caring_for_someone_caring_for_someone
}
