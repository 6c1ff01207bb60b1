package g.a.b.b.p.c.e.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address caring for someone introduction screen of the address, accommodation and contact details flow. */
class AddressCaringForSomeoneIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_caring_for_someone_introduction
}
