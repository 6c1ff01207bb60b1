package g.a.b.b.p.b.c.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership owned by private company screen of the address, accommodation and contact details flow. */
class HomeOwnershipOwnedByPrivateCompanyState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_owned_by_private_company
}
